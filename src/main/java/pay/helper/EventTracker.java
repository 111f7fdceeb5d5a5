/*
 * Builds analytics events and hands them to one static sink that all events share. Callers create
 * an event, chain put calls to fill its parameter map, then call report; while no sink is set,
 * reported events are silently dropped. Error events carry their own name, category and stack
 * trace, and they go to the sink's onError instead of onEvent.
 */
package pay.helper;

import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public static EventSink sink;

    public static EventSink getSink() {
        return sink;
    }

    public static void setSink(EventSink sink) {
        EventTracker.sink = sink;
    }

    public static Event2 createEvent(String event) {
        return new Event2(event);
    }

    public static ErrorEvent createErrorEvent(String event, String category, String stackTrace) {
        return new ErrorEvent(event, category, stackTrace);
    }

    public static class Event2 {

        public String eventName;

        public Map<String, Object> params = new HashMap<>();

        public Event2(String eventName) {
            this.eventName = eventName;
        }

        /**
         * Null keys and null values are skipped, and Booleans are stored as 1 or 0, so put("ok",
         * true) stores 1.
         */
        public Event2 put(String key, Object value) {
            if (key != null && value != null) {
                if (value instanceof Boolean) {
                    final Boolean b = (Boolean) value;
                    this.params.put(key, b ? 1 : 0);
                } else {
                    this.params.put(key, value);
                }
            }
            return this;
        }

        public void report() {
            if (TextUtils.isEmpty(this.eventName)) {
                return;
            }
            if (getSink() != null) {
                getSink().onEvent(this.eventName, params);
            }
        }

    }

    public static class ErrorEvent extends Event2 {

        public String eventName2;

        public String category;

        public String stackTrace;


        public ErrorEvent(String event, String category, String stackTrace) {
            // The parent name is left null and the name is kept in eventName2, so the inherited
            // report would always stop early; the override below checks eventName2 instead.
            super(null);
            this.eventName2 = event;
            this.category = category;
            this.stackTrace = stackTrace;
        }

        public ErrorEvent withException(Exception e) {
            this.stackTrace = Log.getStackTraceString(e);
            return this;
        }

        @Override
        public void report() {
            if (TextUtils.isEmpty(this.eventName2)) {
                return;
            }
            if (getSink() != null) {
                getSink().onError(this.eventName2, this.category, this.stackTrace, params);
            }
        }
    }

}
