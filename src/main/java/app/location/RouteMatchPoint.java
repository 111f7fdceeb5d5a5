/*
 * Mutable record of where a point matched on a route, given by indices, offset and fraction.
 */
package app.location;

public class RouteMatchPoint {

    public int pointIndex;
    public int segmentIndex;
    public double offset;
    public float fraction;
    public int routeIndex;
    public int laneIndex;
    public int nodeIndex;
}
