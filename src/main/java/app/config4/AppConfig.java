/*
 * Compile-time constants holding a package name, a debug flag and a build type.
 */
package app.config4;

public final class AppConfig {

    public static final String packageName = "com.didi.nav.driving.glide4x.adapter";
    public static final boolean debug = false;
    public static final String buildType = "release";

}
