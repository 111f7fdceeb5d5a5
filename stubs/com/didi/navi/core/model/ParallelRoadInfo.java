package com.didi.navi.core.model;

/** Stand-in for the navigation engine's ParallelRoadInfo model (no fields read). */
public class ParallelRoadInfo {
}
