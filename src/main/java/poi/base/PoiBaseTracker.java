/*
 * Static helpers that report POI base library failures and network state as Omega events, each
 * building a fresh parameter map per call.
 */
package poi.base;

import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.Map;

public class PoiBaseTracker {
   public static final String TRACK_TAG = "PoiBaseLibTrack";
   public static final String EVENT_NETWORK_STATE = "tech_map_network_interface_state";
   public static final int TYPE_NETWORK = 1;
   public static final int TYPE_OTHER = 2;

   public static void trackHttpFail(String url, boolean fail, int type, Exception e) {
      // When fail is true, the caller's type is reported as given, but a type of 0 sends nothing.
      // When fail is false, the type comes from the exception: one whose cause is a
      // ConnectException gives 1 (TYPE_NETWORK), and anything else, including a null e, gives 2
      // (TYPE_OTHER).
      if (!fail || type != 0) {
         Map<String, Object> params = new HashMap();
         params.put("name", url);
         if (fail) {
            params.put("type", type);
         } else {
            params.put("type", RpcHttpClient.isNetworkException(e) ? 1 : 2);
         }

         Omega.trackEvent("tech_map_http_res_fail", params);
      }

   }

   public static void trackDataInitError(String errMsg) {
      Map<String, Object> params = new HashMap();
      params.put("error_msg", errMsg);
      Omega.trackEvent("tech_poi_base_lib_data_init_error", params);
   }

   public static void trackNetworkState(String host, int productId, int stateCode, int networkType) {
      Map<String, Object> params = new HashMap();
      params.put("product_id", productId);
      params.put("error_code", stateCode);
      params.put("network_interface_type", networkType);
      Omega.trackEvent("tech_map_network_interface_state", params);
   }
}
