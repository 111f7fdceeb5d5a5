/*
 * Null-tolerant facade over a Route: each accessor forwards to the wrapped route and, when it is
 * null, returns a fallback instead of throwing. Object-valued getters fall back to null, numbers
 * to 0 and flags to false, so a null route reads as invalid and untolled, with zero time and zero
 * distance. The route field is public and can be replaced or cleared at any time, and each call
 * checks it anew.
 */
package route;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.TrafficRoute;

import java.util.List;

public class RouteWrapper {
    public Route route;

    /**
     * Accepts null; the wrapper then answers every query with its fallback value.
     */
    public RouteWrapper(Route route) {
        this.route = route;
    }

    public String getRouteName() {
        if (route == null) {
            return null;
        }
        return route.getRouteName();
    }

    public List<WayPoint> getWayPoints() {
        if (route == null) {
            return null;
        }
        return route.getWayPoints();
    }

    /**
     * Hands back the raw route, possibly null, without the guard the other getters apply.
     */
    public Route getRoute() {
        return route;
    }

    public List<Integer> getStopIndexes() {
        if (route == null) {
            return null;
        }
        return route.getStopIndexes();
    }

    public List<LatLng> getLatLngs() {
        if (route == null) {
            return null;
        }
        return route.getLatLngs();
    }

    public String getVehicleName() {
        if (route == null) {
            return null;
        }
        return route.getVehicleName();
    }

    public boolean isTolled() {
        if (route == null) {
            return false;
        }
        return route.isTolled();
    }

    /**
     * stopIndex is passed through unchecked; with a null route every index yields 0, which looks
     * the same as a stop whose value really is 0.
     */
    public int getStopValue(int stopIndex) {
        if (route == null) {
            return 0;
        }
        return route.getStopValue(stopIndex);
    }

    public LatLng getStartPoint() {
        if (route == null) {
            return null;
        }
        return route.getStartPoint();
    }

    public int getTime() {
        if (route == null) {
            return 0;
        }
        return route.getTime();
    }

    public int getDistance() {
        if (route == null) {
            return 0;
        }
        return route.getDistance();
    }

    public List<String> getStopNames() {
        if (route == null) {
            return null;
        }
        return route.getStopNames();
    }

    public String getRouteId() {
        if (route == null) {
            return null;
        }
        return route.getRouteId();
    }

    public TrafficRoute.TrafficSegment[] getSegments() {
        if (route == null) {
            return null;
        }
        return route.getSegments();
    }

    public List<LatLng> getRoutePoints() {
        if (route == null) {
            return null;
        }
        return route.getRoutePoints();
    }

    /**
     * A null route counts as invalid; otherwise validity is whatever the route itself reports.
     */
    public boolean isValid() {
        if (route == null) {
            return false;
        }
        return route.isValid();
    }

    public LatLng getEndPoint() {
        if (route == null) {
            return null;
        }
        return route.getEndPoint();
    }
}
