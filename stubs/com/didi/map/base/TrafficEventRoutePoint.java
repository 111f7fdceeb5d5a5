package com.didi.map.base;

/** Stand-in for the map SDK's TrafficEventRoutePoint value (no fields read). */
public class TrafficEventRoutePoint {
}
