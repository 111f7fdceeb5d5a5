package com.didi.navi.core.model;

/** Stand-in for the navigation engine's NavSpeedInfo model (no fields read). */
public class NavSpeedInfo {
}
