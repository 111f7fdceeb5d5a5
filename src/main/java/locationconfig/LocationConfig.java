/*
 * Holds the tuning values for location sampling and Wi-Fi scanning. Class-level defaults are
 * copied into per-instance fields when each config object is built.
 */
package locationconfig;

import android.annotation.TargetApi;

import java.util.concurrent.TimeUnit;

/**
 * LocationConfig - Location discovery configuration.
 */
@TargetApi(9)
public class LocationConfig {

    public static final int DEFAULT_TOP_N_SIZE = 2;

    /**
     * These static values are not final, so changing one affects only configs created afterwards,
     * since instance fields copy them at construction.
     */
    public static int MIN_SAMPLE_COUNT = 10;

    public static int MAX_SAMPLE_COUNT = 10;

    public static int SCAN_TIMEOUT_MS = 20000;

    public static final long DEFAULT_SAMPLING_INTERVAL_MS = 500L;

    public static int MIN_WIFI_COUNT = 2;

    public static int ACCURACY_THRESHOLD = 80;

    public static long DEFAULT_LONG_INTERVAL_MS = 300000L;

    public static final long SHORT_INTERVAL_MS = 500L;

    public static int MAX_POINTS = 200;

    public static final int DEFAULT_CONFIDENCE = 95;

    /**
     * Thirty days, which is 2,592,000 seconds.
     */
    public static final long DATA_RETENTION_SECONDS = TimeUnit.DAYS.toSeconds(30L);

    public boolean gpsEnabled = false;

    public boolean wifiEnabled = false;

    public boolean flpEnabled = false;

    public long longIntervalMs = DEFAULT_LONG_INTERVAL_MS;

    public int maxSampleCount = MAX_SAMPLE_COUNT;

    public int accuracyThreshold = ACCURACY_THRESHOLD;

    public int minWifiCount = MIN_WIFI_COUNT;

    public int minSampleCount = MIN_SAMPLE_COUNT;

    public int maxPoints = MAX_POINTS;

    public int scanTimeoutMs = SCAN_TIMEOUT_MS;

    public boolean useCache = false;

    public boolean forceRefresh = false;

    public int confidenceThreshold = DEFAULT_CONFIDENCE;

    /**
     * Set from a literal rather than DEFAULT_CONFIDENCE, so changing that constant leaves this
     * field at 95. samplingIntervalMs below is likewise a literal 500 and is not tied to its
     * constant.
     */
    public int minConfidence = 95;

    public long samplingIntervalMs = 500L;

    public String[] whiteList = null;

    public int requiredCount = DEFAULT_TOP_N_SIZE;

    public String[] blackList = null;

    public String[] ssidFilter = null;

    public long minIntervalMs = SHORT_INTERVAL_MS;

    public long dataRetentionSeconds = DATA_RETENTION_SECONDS;
}
