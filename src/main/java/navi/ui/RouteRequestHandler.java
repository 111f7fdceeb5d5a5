package navi.ui;

/**
 * Takes the replies of a route request (no calls are made on it).
 */
public interface RouteRequestHandler {
}
