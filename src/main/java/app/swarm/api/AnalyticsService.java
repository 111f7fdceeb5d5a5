package app.swarm.api;

import java.util.Map;

/**
 * Provides access to an analytics service.
 */
public interface AnalyticsService {

    void setUserProperty(String name, String value);

    /**
     * Sends an event under a path with free-form attributes.
     */
    void trackEvent(String path, String eventId, Map<String, Object> attributes);

    void clearUserProperty(String name);
}
