/*
 * Constants for a release build of the kf flavor and hh brand, with debugging turned off.
 */
package imageloader;

/** 构建配置 */
public final class ImageLoaderConfig {

    public static final String packageName = "com.didi.sdk.tools.imageloader";
    public static final boolean debugEnabled = false;
    public static final String flavor = "kf";
    public static final String appBrand = "hh";
    public static final String buildType = "release";

}
