package com.didi.map.core.point;

/** Stand-in for the map engine's screen or plane point. */
public class DoublePoint {
    public double x;
    public double y;
}
