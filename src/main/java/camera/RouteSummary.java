package camera;

/**
 * The camera summary of a route, as a route's data hands it out.
 */
public class RouteSummary {
}
