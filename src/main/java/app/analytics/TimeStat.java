/*
 * Measures elapsed wall-clock time across repeated operations: each start() records a timestamp,
 * and the next stop() adds the gap to running totals, recomputes the average and logs the result.
 * Calls must pair start before stop; a stop with no earlier start measures from the epoch, because
 * startTime defaults to 0.
 */
package app.analytics;

import com.didi.sdk.logging.LoggerFactory;

import logging.Logger;

/**
 * <p>
 * 功能描述：耗时统计
 */
public final class TimeStat {
    public final Logger logger = LoggerFactory.getLogger("TimeStat");

    /**
     * 耗时统计标签
     */
    public String name;

    /**
     * 总操作数
     */
    public long operationCount;
    /**
     * 总耗时
     */
    public long totalTime;
    /**
     * 平均耗时
     */
    public long averageTime;
    /**
     * 开始计时的时间戳
     */
    public long startTime;

    /**
     * 是否开启统计
     */
    public final boolean enabled;

    /**
     * 构造函数
     *
     * @param name 统计标签
     */
    public TimeStat(String name) {
        enabled = true;
        this.name = name;
    }

    /**
     * 开始计时
     */
    public void start() {
        startTime = System.currentTimeMillis();
    }

    /**
     * 结束计时,并计算平均耗时
     */
    public long stop() {
        long duration = System.currentTimeMillis() - startTime;
        totalTime += duration;
        operationCount++;
        // Integer division truncates: durations of 3 ms and 4 ms give a total of 7, a count of 2
        // and an average of 3.
        averageTime = totalTime / operationCount;
        logger.info(name + ": total operation: " + operationCount + ", process time: " + duration + "ms, avg time: " + averageTime + "ms");
        return duration;
    }

    /**
     * 获取平均耗时(单位毫秒)
     */
    public long getAverageTime() {
        return averageTime;
    }
}
