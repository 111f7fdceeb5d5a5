package app.location;

/**
 * A route state's route information (no fields are read).
 */
public class RouteInfo {
}
