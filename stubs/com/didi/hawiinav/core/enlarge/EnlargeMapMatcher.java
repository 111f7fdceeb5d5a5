package com.didi.hawiinav.core.enlarge;

/** Stand-in for the navigation engine's enlarged-map matcher types. */
public class EnlargeMapMatcher {

    /** The result of matching a GPS link against the route (no members used). */
    public static class MatchResult {
    }
}
