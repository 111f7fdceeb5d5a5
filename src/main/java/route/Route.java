package route;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.TrafficRoute;

import java.util.List;

/**
 * A route as the map shows it: its points, ends, way points, traffic segments and texts.
 */
public interface Route {
    String getRouteId();

    List<LatLng> getRoutePoints();

    int getTime();

    List<WayPoint> getWayPoints();

    LatLng getStartPoint();

    List<Integer> getSegmentIndexes();

    boolean isTollRoute();

    List<String> getRoadNames();

    boolean isHighway();

    TrafficRoute.TrafficSegment[] getTrafficSegments();

    int getLength();

    int getStyle(int i);

    LatLng getEndPoint();

    String getDistanceText();

    String getDescription();

    List<LatLng> getExtraPoints();

    // The names the route wrapper reads, joined to the members above.
    default String getRouteName() {
        return getDescription();
    }

    default List<Integer> getStopIndexes() {
        return getSegmentIndexes();
    }

    default List<LatLng> getLatLngs() {
        return getRoutePoints();
    }

    /** No vehicle is named unless a route says so. */
    default String getVehicleName() {
        return null;
    }

    default boolean isTolled() {
        return isTollRoute();
    }

    default int getStopValue(int stopIndex) {
        return getStyle(stopIndex);
    }

    default int getDistance() {
        return getLength();
    }

    default List<String> getStopNames() {
        return getRoadNames();
    }

    default TrafficRoute.TrafficSegment[] getSegments() {
        return getTrafficSegments();
    }

    /** A route is drawn from at least two points. */
    default boolean isValid() {
        List<LatLng> points = getRoutePoints();
        return points != null && points.size() >= 2;
    }
}
