package app.poi2;

/**
 * 地图构建配置类
 * 存储构建相关的配置常量
 * 
 */
public final class MapBuildConfig {
    
    // 应用程序软件包名
    public static final String PACKAGE_NAME = "com.didi.map.sug";
    
    // 构建类型
    public static final String BUILD_TYPE = "release";
    
    // 是否为调试版本
    public static final boolean DEBUG_ENABLED = false;
    
    // 是否启用日志
    public static final boolean LOG_ENABLED = false;
}
