/*
 * Wraps a list of coordinates as a Route that has no other route data. Almost every query returns
 * a fixed zero, false, empty string, empty array or null. Only the routing points, the start and
 * end points and the distance text are worked out from the points list, and the last three need at
 * least two points.
 */
package app.map.route;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.TrafficRoute;

import route.Route;
import route.WayPoint;

import app.navigation2.DistanceCalculator;

import java.util.List;

public class PlainRoute implements Route {
    public List<LatLng> points;
    public PlainRoute(List<LatLng> points) {
        this.points = points;
    }

    @Override
    public String getRouteId() {
        return "";
    }

    @Override
    public List<LatLng> getRoutePoints() {
        // Returns the stored list itself, not a copy, so changes made by callers show up in this
        // route.
        return points == null ? null : points;
    }

    @Override
    public int getTime() {
        return 0;
    }

    @Override
    public List<WayPoint> getWayPoints() {
        return null;
    }

    @Override
    public LatLng getStartPoint() {
        // A list with a single point still yields null, because a start point needs at least two
        // points.
        return points != null && points.size() >= 2 ? points.get(0) : null;
    }

    @Override
    public List<Integer> getSegmentIndexes() {
        return null;
    }

    @Override
    public boolean isTollRoute() {
        return false;
    }

    @Override
    public List<String> getRoadNames() {
        return null;
    }

    @Override
    public boolean isHighway() {
        return false;
    }

    @Override
    public TrafficRoute.TrafficSegment[] getTrafficSegments() {
        return new TrafficRoute.TrafficSegment[0];
    }

    @Override
    public int getLength() {
        return 0;
    }

    @Override
    public int getStyle(int i) {
        return 0;
    }

    @Override
    public LatLng getEndPoint() {
        return points != null && points.size() >= 2 ? points.get(points.size() - 1) : null;
    }

    @Override
    public String getDistanceText() {
        if (points == null || points.size() < 2) {
            return "";
        }
        // Measures the straight line between the first and last point, not the length along the
        // path. The cast truncates, so 12.9 becomes 12.
        int distance = (int) DistanceCalculator.INSTANCE.distanceLatLng(points.get(0), points.get(points.size()-1));
        // A distance below 1 truncates to 0 and gives an empty string, the same result as having
        // too few points.
        return distance > 0 ? String.valueOf(distance) : "";
    }

    @Override
    public String getDescription() {
        return "";
    }

    @Override
    public List<LatLng> getExtraPoints() {
        return null;
    }
}
