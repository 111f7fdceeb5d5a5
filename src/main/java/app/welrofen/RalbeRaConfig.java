/*
 * Fixed constants for this module: a package name, channel and project codes, debug off and a
 * release build type.
 */
package app.welrofen;

/**
 * 配置信息
 *
 */
public final class RalbeRaConfig {

    public static final String PACKAGE_NAME = "com.didi.sdk.business.core.ralbera.api";
    public static final String CHANNEL = "hh";
    public static final String PROJECT_CODE = "kf";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
}
