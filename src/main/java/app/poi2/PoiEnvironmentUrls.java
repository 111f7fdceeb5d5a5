/*
 * Picks between two host sets through a lazily created shared instance. Its flag, set by
 * enableOnlineEnv or disableOnlineEnv, decides which host every getter returns. Endpoint URLs
 * append fixed paths to the selected POI host.
 */
package app.poi2;

/**
 * POI 环境 URL 管理类
 * 动态管理不同环境的服务器地址
 * 
 */
public class PoiEnvironmentUrls {
    
    /**
     * Created on the first getInstance call; the static toggles change the flag on this same
     * object.
     */
    public static PoiEnvironmentUrls instance;
    
    // 是否使用默认主机地址
    public boolean useOnlineHost = true;
    
    // 默认主机地址
    public static final String API_HOST = "https://api.online.example";
    public static final String POI_MAP_HOST = "https://poi-map.online.example";
    
    // 备用主机地址
    public static final String COMMON_HOST = "https://common.test.example";
    public static final String MAP_POI_HOST = "https://map-poi.test.example";
    
    public static PoiEnvironmentUrls getInstance() {
        if (instance == null) {
            instance = new PoiEnvironmentUrls();
        }
        return instance;
    }
    
    /**
     * 切换到默认主机地址
     */
    public static void enableOnlineEnv() {
        getInstance().useOnlineHost = true;
    }
    
    /**
     * 切换到备用主机地址
     */
    public static void disableOnlineEnv() {
        getInstance().useOnlineHost = false;
    }
    
    /**
     * 获取 API 主机地址
     */
    public String getApiBaseUrl() {
        // The one flag selects both hosts together, so the API and POI hosts always come from the
        // same set.
        return useOnlineHost ? API_HOST : COMMON_HOST;
    }
    
    /**
     * 获取 POI 服务主机地址
     */
    public String getPoiBaseUrl() {
        return useOnlineHost ? POI_MAP_HOST : MAP_POI_HOST;
    }
    
    /**
     * 获取逆地理编码 URL
     */
    public String getReverseGeoUrl() {
        // The path is appended to whichever POI host the flag selects, e.g. the backup host after
        // disableOnlineEnv.
        return getPoiBaseUrl() + "/reversegeo";
    }
    
    /**
     * 获取 POI 搜索 URL
     */
    public String getTextSearchUrl() {
        return getPoiBaseUrl() + "/textsearch";
    }
    
    /**
     * 获取 POI 推荐 URL
     */
    public String getRecommendUrl() {
        return getPoiBaseUrl() + "/recommend";
    }
    
    /**
     * 检查是否使用默认主机地址
     */
    public boolean isOnlineEnv() {
        return useOnlineHost;
    }
}
