package com.didi.hawiinav.swig;

/** Stand-in for the navigation engine's SWIG GPS point (no fields read). */
public class RGGPSPoint_t {
}
