/*
 * Compile-time constants for the kf resources module: resource package, module name, origin tag, a
 * debug flag fixed to false and the release build type.
 */
package kf.resources;

public final class KfResourcesConfig{

    public static final String RESOURCES_PACKAGE = "com.kf.sdk.resources";

    public static final boolean DEBUG = false;

    public static final String MODULE_NAME = "kf";

    public static final String ORIGIN_TAG = "hh";

    public static final String BUILD_TYPE = "release";
}
