package app.navigation.route;

/**
 * A point the route passes on the way (a pick-up, drop-off or way point): its segment and point
 * index on the route line and position (from RouteSegmentPoint), its kind, tag and extra text.
 */
public class PassPoint extends RouteSegmentPoint {
    public int kind;
    public String tag;
    public String extra;
}
