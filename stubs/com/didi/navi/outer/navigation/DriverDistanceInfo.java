package com.didi.navi.outer.navigation;

/** Stand-in for the navigation SDK's driver distance record (no fields read). */
public class DriverDistanceInfo {
}
