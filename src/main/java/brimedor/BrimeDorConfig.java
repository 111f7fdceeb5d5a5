/*
 * Compile-time constants for a release build with debugging switched off.
 */
package brimedor;

/**
 * 构建配置
 */
public final class BrimeDorConfig {

    public static final String packageName = "com.didi.sdk.brimedor";
    public static final boolean debugEnabled = false;
    public static final String buildType = "release";

}
