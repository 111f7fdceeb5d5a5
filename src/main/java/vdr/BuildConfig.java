package vdr;

public final class BuildConfig {
    public static final boolean debug = false;
    public static final String applicationId = "com.didi.vdr";
    public static final String buildType = "release";
}
