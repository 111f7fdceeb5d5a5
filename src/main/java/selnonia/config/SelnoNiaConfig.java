/*
 * Compile-time constants shared by callers: a debug flag that is off, channel and encoder names,
 * the API package name and the build type.
 */
package selnonia.config;

public final class SelnoNiaConfig {
    public static final boolean DEBUG = false;

    public final static String CHANNEL_HH = "hh";

    public static final String ENCODER_PACKAGE = "kf";


    public static final String PACKAGE_NAME = "com.didi.sdk.foundation.selnonia.api";

    public static final String BUILD_TYPE = "release";
}
