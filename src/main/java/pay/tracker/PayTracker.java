/*
 * Contract for building and sending analytics events and for creating TrackParams from a token,
 * trxId and scheme.
 */
package pay.tracker;

import java.util.Map;

public interface PayTracker {
   OmegaEventBuilder createEvent(String event);

   void trackEvent(String event, Map<String, Object> params);

   TrackParams createParams(String token, String trxId, String scheme);
}
