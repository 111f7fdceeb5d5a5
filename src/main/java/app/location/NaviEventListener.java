package app.location;

/**
 * Told of the navigation's events (no calls are made on it).
 */
public interface NaviEventListener {
}
