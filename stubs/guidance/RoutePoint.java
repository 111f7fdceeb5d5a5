package guidance;

/** Stand-in for the navigation engine's guidance RoutePoint value (no fields read). */
public class RoutePoint {
}
