package com.didi.common.map.model;

/**
 * Stand-in for the maker's map SDK: a route's traffic, cut into segments of point indexes, each
 * with its traffic status.
 */
public class TrafficRoute {

    /** One stretch of the route, from point index start to end, with its traffic status. */
    public static class TrafficSegment {
        public int start;
        public int end;
        public int status;

        public TrafficSegment(int start, int end, int status) {
            this.start = start;
            this.end = end;
            this.status = status;
        }
    }
}
