/*
 * Fixed release settings for the speech module: debug and test mode off, plus version, region,
 * role, platform and flavor identifiers.
 */
package speech.support;

public final class SpeechConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.xiaoju.didispeech";

    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.1.24.20";
    public static final String BUILD_TYPE = "release";


    /**
     * Same value as APPLICATION_ID, kept only under the deprecated name.
     */
    @Deprecated
    public static final String PACKAGE_NAME = "com.xiaoju.didispeech";

    // Platform ID
    public static final int PLATFORM_ID =  1;
    // Flavor
    public static final int FLAVOR_ID =  3;
    public static final String REGION =  "cn_s_01";
    public static final String ROLE =  "assistantDriver";
    public static final boolean TEST_MODE =  false;
}
