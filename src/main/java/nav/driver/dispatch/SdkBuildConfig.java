/*
 * Fixed build constants: release build type, debug off, and the application id.
 */
package nav.driver.dispatch;

public final class SdkBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.didi.nav.sdk";
    public static final String BUILD_TYPE = "release";
}
