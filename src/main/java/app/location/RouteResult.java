package app.location;

/**
 * The result of a route request (no fields are read).
 */
public class RouteResult {
}
