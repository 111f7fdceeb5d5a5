package com.didi.navi.outer.json;

/** Stand-in for the navigation SDK's route list JSON types. */
public class RouteListJson {

    /** One route request of the list (no members used). */
    public static class RouteEntry {
    }
}
