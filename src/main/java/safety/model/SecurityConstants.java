/*
 * Fixed build metadata for the security model package: a release build with debug off.
 */
package safety.model;

public final class SecurityConstants {

  public static final String MODEL_PACKAGE = "com.didichuxing.security.model.diface";

  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";

}
