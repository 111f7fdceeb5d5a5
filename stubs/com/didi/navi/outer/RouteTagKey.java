package com.didi.navi.outer;

/** Stand-in for the navigation SDK's route tag key (no fields read). */
public class RouteTagKey {
}
