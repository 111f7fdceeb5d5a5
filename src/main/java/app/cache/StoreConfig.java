/*
 * Compile-time build constants for the store: debug off, release build type, and -1 as the
 * no-value marker.
 */
package app.cache;

public final class StoreConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.didi.sdk.store";

    public static final String BUILD_TYPE = "release";
    public static final int NO_VALUE = -1;

    public static final String EMPTY_A = "";
    public static final String EMPTY_B = "";
}
