/*
 * Constants for a release build with debugging off; the deprecated legacy package name holds the
 * same value as packageName.
 */
package dradarix;

/** 构建配置 */
public final class SdkConstants {

    public static final String packageName = "com.didichuxing.dfbasesdk";
    @Deprecated public static final String packageNameLegacy = "com.didichuxing.dfbasesdk";
    public static final String versionName = "0.5.22";
    public static final int versionCode = 1;
    public static final boolean debugEnabled = false;
    public static final String buildType = "release";
    public static final String emptySuffix = "";

}
