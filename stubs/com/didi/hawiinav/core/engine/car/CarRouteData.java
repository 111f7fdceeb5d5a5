package com.didi.hawiinav.core.engine.car;

/**
 * Stand-in for the navigation engine's route data (a route's tag when the car engine made it) and
 * the states a guided route goes through.
 */
public class CarRouteData {

    public enum RouteStatus {
        NAVIGATING, OFF_ROUTE, ARRIVED, STOPPED
    }
}
