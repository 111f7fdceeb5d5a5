/*
 * Holds shared static state for sensor-interruption reporting: an event name, a 15-minute
 * threshold given both in seconds (900) and in milliseconds (900000), a last interruption time,
 * and a count that resetInterruptionCount sets back to zero.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

public class GnssDataOmegaUtils {
    public static final String SENSOR_INTERRUPTION_EVENT = "pub_sensor_interruption_bt";

    /**
     * 传感器采集中断阈值（秒）
     */
    public static int sensorThresholdSec = 15 * 60;
    public static long lastInterruptionTime = 0;

    public static int interruptionCount = 0;

    // 重置中断计数
    public static void resetInterruptionCount() {
        interruptionCount = 0;
    }

    // 传感器采集中断的最大时长
    public static final long MAX_INTERRUPTION_MS = 15 * 60 * 1000L;
}
