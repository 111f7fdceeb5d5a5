/*
 * Compile-time constants for a full-screen module: its package name, debug switch, version name,
 * an integer flag, an extra string and build type.
 */
package display.cutout;

public final class FullScreenConfig {

    public static final String sdkPackage = "com.didi.map.sdk.fullscreen";

    public static final boolean debug = false;

    public static final String versionName = "1.0";

    public static final int flagValue = 1;

    public static final String extra = "";

    public static final String buildType = "release";
}
