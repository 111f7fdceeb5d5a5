/*
 * Compile-time build constants; as constant expressions they are inlined into callers, so changing
 * one requires recompiling those callers.
 */
package app.config8;

public final class SdkConstants {

    public static final boolean DEBUG = false;

    /**
     * Holds the same string as PACKAGE_ID.
     */
    @Deprecated
    public static final String LEGACY_PACKAGE_ID ="com.didichuxing.security.packeid";
    public static final String CHANNEL = "didi";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.2.0";
    public static final String PACKAGE_ID = "com.didichuxing.security.packeid";
    public static final String BUILD_TYPE = "release";
}
