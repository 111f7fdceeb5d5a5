package com.didichuxing.dfbasesdk.touch;

/**
 * Stand-in for the maker's base SDK's touch sample: where and when the screen was touched, and the
 * MotionEvent action.
 */
public class TouchData {
    public float x;
    public float y;
    public int action;
    public long time;
}
