/*
 * Holds shared threshold values; fields without final are mutable statics that any code can
 * reassign at runtime, and both 24-hour fields equal 86,400,000.
 */
package app.config;

/**
 * 阈值相关常量
 *
 */
public class Thresholds {

    // 24小时（毫秒）
    public static long oneDayMillis = 24 * 60 * 60 * 1000;
    public static boolean enabledFlag = false;

    public static int defaultVersion = 1;

    public static final int MIN_SAMPLE = 5;

    public static final int MAX_SAMPLE = 10;

    // 24小时（毫秒）
    public static long retentionMillis = 24 * 60 * 60 * 1000;
    public static int minLevel = 1;

    public static int batchSize = 10;

    // 最大存储数量
    public static int maxRecordCount = 10;
    public static boolean uploadEnabled = true;
}
