/*
 * Fixed build metadata for the map library: debug off, release build, empty flavor, version 1 or
 * 1.0, plus a deprecated legacy package name identical to the current one.
 */
package map.config;

public final class MapLibConstants {

  public static final String LIBRARY_PACKAGE = "com.didi.map.lib";

  public static final boolean DEBUG = false;
  public static final String FLAVOR = "";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";


  /**
   * {@link #LIBRARY_PACKAGE} should always be prefered.
   */
  @Deprecated
  public static final String LEGACY_LIBRARY_PACKAGE = "com.didi.map.lib";

}
