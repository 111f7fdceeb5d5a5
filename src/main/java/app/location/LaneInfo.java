package app.location;

import java.util.ArrayList;

/**
 * Lane guidance of a route.
 */
public class LaneInfo {
    /** The lanes of one stretch of the route: its pass place's index, kind, state and distance. */
    public interface LaneSegment {
        int getPassIndex();

        int getPassType();

        boolean isPassed();

        int getPassDistance();
    }

    /** Told when a route request starts and when it ends, with its routes or an error text. */
    public interface RouteCallback {
        void onRequestStart();

        void onRequestFinish(ArrayList<RouteData> routes, String error, Object extra);
    }
}
