package match;

/**
 * The engine's match of the car to the route (no fields are read).
 */
public class MatchedRouteInfo {
}
