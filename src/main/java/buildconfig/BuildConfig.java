package buildconfig;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.didi.map.navbase";
  public static final String BUILD_TYPE = "release";
}
