/*
 * Build constants and fallback values; as compile-time constants, they are inlined wherever they
 * are used.
 */
package app.config6;

public final class AppConfig {
    public static final String buildType = "release";
    public static final String appPackage = "sdk.example.com.b_apollo";
    public static final boolean debug = false;

    public static final int defaultCode = -1;
    public static final String emptyText = "";
    public static final String defaultText = "";

}
