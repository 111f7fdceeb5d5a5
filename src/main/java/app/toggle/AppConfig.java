/*
 * Fixed constants describing a release, non-debug build for the online environment; none of them
 * change at runtime.
 */
package app.toggle;

public final class AppConfig {
    public static final String APPLICATION_ID = "com.dmap.apollo";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String ENVIRONMENT = "online";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0-online";
}
