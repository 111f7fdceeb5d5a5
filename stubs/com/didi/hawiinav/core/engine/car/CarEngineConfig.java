package com.didi.hawiinav.core.engine.car;

/**
 * Stand-in for the navigation engine's settings: how far (metres) a fix may lie off the route
 * before it counts as off route, and how near the end counts as arrived.
 */
public class CarEngineConfig {
    public int offRouteMeters = 50;
    public int arriveMeters = 30;
}
