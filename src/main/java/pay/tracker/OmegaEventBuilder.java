/*
 * Collects parameters for one named analytics event in a HashMap and sends them with
 * Omega.trackEvent. Every put method changes and returns the same builder so calls chain, and a
 * later value for the same key overwrites an earlier one. track() sends only when the event name
 * is non-empty; if Omega is not initialized it logs a warning and still sends.
 */
package pay.tracker;

import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;
import com.didichuxing.omega.sdk.common.OmegaConfig;

import logging.ModuleLogger;

import java.util.HashMap;
import java.util.Map;

public class OmegaEventBuilder {
   public Map<String, Object> params = new HashMap();
   public String eventName;

   public OmegaEventBuilder(String eventName) {
      this.eventName = eventName;
   }

   /**
    * Booleans are stored as the integers 1 and 0, and unlike put this method never drops an entry.
    */
   public OmegaEventBuilder putBoolean(String key, boolean b) {
      this.params.put(key, b ? 1 : 0);
      return this;
   }

   public OmegaEventBuilder put(String key, Object o) {
      if (key != null && o != null) {
         this.params.put(key, o);
      }

      return this;
   }

   public OmegaEventBuilder putSe(String token) {
      return this.put("se", token);
   }

   public OmegaEventBuilder putPmn(String token) {
      return this.put("pmn", token);
   }

   public void track() {
      if (!TextUtils.isEmpty(this.eventName)) {
         if (!OmegaConfig.IS_INIT) {
            ModuleLogger.log("PayBase", "PayTracker", "Omega not init.");
         }

         Omega.trackEvent(this.eventName, this.params);
      }
   }

   public OmegaEventBuilder putAll(Map<String, Object> params) {
      if (params != null) {
         this.params.putAll(params);
      }

      return this;
   }
}
