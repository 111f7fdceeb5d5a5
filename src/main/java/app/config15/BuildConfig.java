package app.config15;

public final class BuildConfig {
    public static final String packageName = "com.pushsdk";
    public static final boolean logEnabled = true;
    public static final int versionCode = 3100;
    public static final String flavor = "";
    public static final String versionName = "3.1.0";
    public static final String buildType = "debug";
    public static final boolean debuggable = true;
}
