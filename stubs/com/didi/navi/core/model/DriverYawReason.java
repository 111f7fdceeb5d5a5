package com.didi.navi.core.model;

/** Stand-in for the navigation engine's DriverYawReason model (no fields read). */
public class DriverYawReason {
}
