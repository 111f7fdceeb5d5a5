/*
 * Compile-time constants: a package name, a false debug switch and a release build type.
 */
package app.config3;

public final class AppConfig {

    public static final String privacyPackage = "com.didiglobal.privacy";

    public static final boolean debug = false;

    public static final String buildType = "release";
}
