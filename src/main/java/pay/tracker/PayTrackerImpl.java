/*
 * Implements PayTracker on top of OmegaEventBuilder; each call makes a fresh builder, so no event
 * state is shared between calls.
 */
package pay.tracker;

import android.text.TextUtils;

import java.util.Map;

public class PayTrackerImpl implements PayTracker {
   public static final String TAG = "PayOmegaTracker";

   @Override
   public OmegaEventBuilder createEvent(String event) {
      return new OmegaEventBuilder(event);
   }

   @Override
   public void trackEvent(String event, Map<String, Object> params) {
      // An empty name or a null map sends nothing at all.
      if (!TextUtils.isEmpty(event) && params != null) {
         this.createEvent(event).putAll(params).track();
      }
   }

   @Override
   public TrackParams createParams(String token, String trxId, String scheme) {
      return new TrackParams(token, trxId, scheme);
   }
}
