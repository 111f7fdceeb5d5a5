package com.didi.navi.core.model;

/** Stand-in for the navigation engine's NavHighwayFacility model (no fields read). */
public class NavHighwayFacility {
}
