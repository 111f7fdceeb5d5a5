package com.didi.hawiinav.v2.request.params;

/** Stand-in for the navigation SDK's route strategy of a route request (no fields read). */
public class RouteStrategy {
}
