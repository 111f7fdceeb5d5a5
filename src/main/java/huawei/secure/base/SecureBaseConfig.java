/*
 * Compile-time build constants for the secure base library: package name and a deprecated alias
 * with the same value, a debug flag fixed to false, release build type, and version code and name.
 */
package huawei.secure.base;

public final class SecureBaseConfig{

    public static final String PACKAGE_NAME = "com.huawei.secure.android.common.base";

    public static final boolean DEBUG = false;

    public static final String FLAVOR = "";

    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 10105310;

    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.huawei.secure.android.common.base";

    public static final String VERSION_NAME = "1.1.5.310";
}
