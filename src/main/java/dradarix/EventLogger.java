/*
 * Contract for recording analytics events by event code, with plain, coded, map-based and
 * JSON-based variants, plus session tagging, flushing and uploading of buffered logs.
 */
package dradarix;

import java.util.Map;

import org.json.JSONObject;

public interface EventLogger {

    String defaultErrorCode = "-911";

    void setSessionId(String sessionId);

    void uploadLogs();

    void logCodeEvent(String eventCode, int exceptionCode);

    void logSimpleEvent(String eventCode);

    void logEvent(String eventCode, Map<String, Object> eventDetail);

    void logEventWithExtra(String eventCode, Map<String, Object> eventDetail, Map<String, Object> extra);

    void flush();

    void logJsonEvent(String eventCode, JSONObject eventDetail, JSONObject extra);
}
