/*
 * Fixed release settings: debug is off, and build type and flavor are both release.
 */
package app.config12;

// Build configuration constants.
public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.didi.payment.base";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "release";
}
