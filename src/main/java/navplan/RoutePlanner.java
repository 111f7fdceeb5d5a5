package navplan;

/**
 * The engine's summary of the route it guides along: its label, length, points passed and the
 * distance left in metres.
 */
public class RoutePlanner {
    public String routeId;
    public int totalDistance;
    public int matchedIndex;
    public int remainingDistance;
}
