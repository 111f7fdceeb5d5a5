/*
 * String identifiers for navigation providers, split by suffix into native engines ("-native") and
 * third-party navigation ("-third"); compare them with equals, since they are String values.
 */
package app.navigation;

public class NavProviders {
    /**
     * 高德原生导航
     */
    public final static String AMAP_NATIVE_PROVIDER = "amap-native";

    /**
     * 腾讯原生导航
     */
    public final static String SOSO_NATIVE_PROVIDER = "soso-native";

    /**
     * 自有原生导航
     */
    public final static String OWN_NATIVE_PROVIDER = "didi-native";

    /**
     * 百度第三方导航
     */
    public final static String BAIDU_THIRD_PROVIDER = "baidu-third";

    /**
     * 高德第三方导航
     */
    public final static String AMAP_THIRD_PROVIDER = "amap-third";

    /**
     * 腾讯第三方导航
     */
    public final static String SOSO_THIRD_PROVIDER = "soso-third";
}
