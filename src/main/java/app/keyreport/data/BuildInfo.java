/*
 * Fixed build values marking a release build: the debug and test flags are false and the release
 * flag is true.
 */
package app.keyreport.data;

public final class BuildInfo {

    public static final String LIBRARY_PACKAGE = "com.didi.sdk.keyreport";
    public static final boolean DEBUG_FLAG = false;
    public static final boolean TEST_FLAG = false;
    public static final boolean RELEASE_FLAG = true;
    public static final String BUILD_TYPE = "release";
}
