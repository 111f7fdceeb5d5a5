package app.navigation.route;

import java.util.Map;
import java.util.TreeMap;

/**
 * A route's progress over its pass points: the index of the pass point being driven to (-1 before
 * the first, the count of pass points once all are passed) and, by segment index, each pass
 * point's place (its index, distance value, kind and whether it is passed).
 */
public class RouteInfo {
    public final Route route;
    public int passPointIndex = -1;
    public final Map<Integer, PassPlaceRaw> passPlaces = new TreeMap<>();

    public RouteInfo(Route route) {
        this.route = route;
    }

    public void setProgressIndex(int index) {
        passPointIndex = index;
        markPassed();
    }

    /** Moves progress to the given pass point; a segment and progress of MIN_VALUE carry no position. */
    public boolean updateProgress(int passedPoint, int segIndex, int segProgress) {
        passPointIndex = passedPoint;
        markPassed();
        return true;
    }

    /**
     * Marks the pass points up to the current index as passed and tells whether all of them
     * are. A segment and progress of MIN_VALUE carry no position.
     */
    public boolean isPassed(int segIndex, int segProgress) {
        markPassed();
        return passPointIndex >= route.passPoints.size();
    }

    public void reset() {
        passPointIndex = -1;
        passPlaces.clear();
    }

    /** A new active option starts the route over: no pass point is reached. */
    public void onRouteOptionChanged() {
        passPointIndex = -1;
        markPassed();
    }

    /** The place of the pass point being driven to, or null when there is none. */
    public PassPlaceRaw getPassPlace() {
        PassPoint next = route.getPassPoint(passPointIndex);
        return next == null ? null : passPlaces.get(next.segmentIndex);
    }

    public PassPlaceRaw getPassPlace(int segmentIndex) {
        return passPlaces.get(segmentIndex);
    }

    private void markPassed() {
        for (int i = 0; i < route.passPoints.size(); i++) {
            PassPoint point = route.passPoints.get(i);
            PassPlaceRaw place = point == null ? null : passPlaces.get(point.segmentIndex);
            if (place != null) place.passed = i < passPointIndex;
        }
    }

    /** A pass point's place on the route: its segment index, distance value, kind and state. */
    public static class PassPlaceRaw {
        public final int index;
        public final int distance;
        public final int type;
        public boolean passed;

        public PassPlaceRaw(int index, int distance, int type) {
            this.index = index;
            this.distance = distance;
            this.type = type;
        }

        public int getIndex() {
            return index;
        }

        public int getType() {
            return type;
        }

        public boolean isPassed() {
            return passed;
        }

        public int getDistance() {
            return distance;
        }
    }
}
