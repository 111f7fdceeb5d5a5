/*
 * Holds compile-time constants that identify this build: application id, build type, flavor and
 * version; packageName repeats applicationId and is deprecated.
 */
package app.detect;

public final class BuildInfo {
  public static final boolean debug = false;
  public static final String applicationId = "com.example.security.face";
  public static final String buildType = "release";
  public static final String flavor = "example";
  public static final int versionCode = 1;
  public static final String versionName = "1.0";

  @Deprecated
  public static final String packageName = "com.example.security.face";
}
