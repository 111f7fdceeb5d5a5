/*
 * Compile-time constants describing a release, non-debug build of the toolkit package with version
 * code 1 and an empty flavor.
 */
package app.swarm.api;

public final class SwarmBuildConfig {
  public static final String applicationId = "com.didichuxing.swarm.toolkit";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 1;
  public static final String FLAVOR = "";
  public static final String BUILD_TAG = "";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "0.0.21.2";
}
