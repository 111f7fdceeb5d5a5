/*
 * Compile-time constants for version, package name, build type and debug flag; as constant
 * expressions they are inlined into callers at compile time.
 */
package app.ui.constants;

public final class UiConstants {

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    public static final String PACKAGE_NAME = "com.didichuxing.ui.core";

    public static final String EMPTY_VALUE = "";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;
}
