/*
 * Fixed build metadata for the domain service package: debug off, release build, empty flavor,
 * version 1 or 1.0, and a deprecated legacy package name equal to the current one.
 */
package domain.service;

public final class DomainServiceConstants {

  public static final String SERVICE_PACKAGE = "com.didiglobal.domainservice";

  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";


  /**
   * {@link #SERVICE_PACKAGE} should always be prefered.
   */
  @Deprecated
  public static final String LEGACY_SERVICE_PACKAGE = "com.didiglobal.domainservice";

}
