/*
 * Compile-time constants for the face verification module: two config keys, build type, package
 * name and a disabled debug flag.
 */
package faceverify;

public final class FaceVerifyConfig {

    public static final String CONFIG_KF = "kf";
    public static final String CONFIG_HH = "hh";

    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.example.sdk.foundation.face";
    public static final boolean DEBUG = false;
}
