package guidance;

/** Stand-in for the navigation engine's guidance RouteLink value (no fields read). */
public class RouteLink {
}
