/*
 * Compile-time build constants for the safety protocol module: package name (also under a
 * deprecated alias with the same value), a debug flag fixed to false, SDK version, build type and
 * channel.
 */
package didi.safety.protocol;

public final class SafetyProtocolConfig{

    public static final String PACKAGE_NAME = "com.didi.safety.god.business_protocol";

    public static final boolean DEBUG = false;

    public static final String SDK_VERSION = "2.0.8.39";

    public static final String FLAVOR = "";

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = -1;

    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.didi.safety.god.business_protocol";

    public static final String CHANNEL = "";
}
