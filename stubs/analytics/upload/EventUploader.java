package analytics.upload;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the analytics upload service (the maker's event SDK and its servers, which can't be
 * had here). It keeps the hosts it is set up with and every event it is handed, in order, so they
 * can be read back; nothing leaves the device.
 */
public final class EventUploader {

    /** One event as handed over. */
    public static final class Event {
        public final String id;
        public final String label;
        public final Map<String, Object> params;

        Event(String id, String label, Map<String, Object> params) {
            this.id = id;
            this.label = label;
            this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
        }
    }

    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());
    private static volatile String masHost;
    private static volatile String omegaHost;

    private EventUploader() {
    }

    public static void setHosts(String mas, String omega) {
        masHost = mas;
        omegaHost = omega;
    }

    public static String getMasHost() {
        return masHost;
    }

    public static String getOmegaHost() {
        return omegaHost;
    }

    public static void upload(String id, String label, Map<String, Object> params) {
        EVENTS.add(new Event(id, label, params));
    }

    /** The events handed over so far, oldest first. */
    public static List<Event> events() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }
}
