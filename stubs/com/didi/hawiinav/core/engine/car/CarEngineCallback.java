package com.didi.hawiinav.core.engine.car;

import app.location.LocationFix;
import app.navigation.route.Route;

/**
 * Stand-in for the navigation engine's callback: what the engine reports from the fixes it gets.
 */
public interface CarEngineCallback {

    /** The route guidance starts on this route. */
    void onNavigationStart(Route route);

    /** A fix matched the route at point index; metres and seconds left to the end. */
    void onProgress(Route route, int matchedIndex, int remainingMeters, int remainingSeconds);

    /** The pass point at this index of the route's pass points was passed. */
    void onPassPointPassed(Route route, int passPointIndex);

    /** A fix lies this many metres off the route. */
    void onOffRoute(LocationFix fix, int offMeters);

    /** The end of the route was reached; guidance has stopped. */
    void onArrived(Route route);
}
