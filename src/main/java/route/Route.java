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
}
