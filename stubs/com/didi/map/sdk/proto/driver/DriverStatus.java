package com.didi.map.sdk.proto.driver;

/**
 * Stand-in for the map SDK's driver-status protocol message; nothing in the tree reads a field of
 * it, so it carries none.
 */
public final class DriverStatus {
}
