/*
 * Compile-time build constants for the classic refresh footer module: package name, a debug flag
 * fixed to false, version code and name, and build type.
 */
package refresh.footer;

public final class RefreshFooterConfig{

    public static final String PACKAGE_NAME = "com.scwang.smart.refresh.footer.classics";

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 1;

    public static final String FLAVOR = "";

    public static final String VERSION_NAME = "1.0";

    public static final String BUILD_TYPE = "release";
}
