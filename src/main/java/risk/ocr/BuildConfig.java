package risk.ocr;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.didichuxing.security.ocr";
  @Deprecated
  public static final String APPLICATION_ID = "com.didichuxing.security.ocr";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "acme";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.7.0";
}
