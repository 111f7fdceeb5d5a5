/*
 * Fixed build metadata: a package name, a debug flag set to false, and a release build type.
 */
package app.flp;

public final class FlpBuildConfig {
  public static final String packageName = "com.didi.flp";
  public static final boolean isDebug = false;
  public static final String buildType = "release";
}
