package pay.helper;

import java.util.Map;

/**
 * Where EventTracker hands its events and errors.
 */
public interface EventSink {
    void onEvent(String event, Map<String, Object> params);

    void onError(String event, String category, String stackTrace, Map<String, Object> params);
}
