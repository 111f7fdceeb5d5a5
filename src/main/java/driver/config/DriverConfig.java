/*
 * Compile-time constants for package name, debug flag and build type.
 */
package driver.config;

public final class DriverConfig {

    public static final String packageName = "com.example.app";
    public static final boolean debug = false;
    public static final String buildType = "release";
    
}
