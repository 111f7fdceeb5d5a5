/*
 * Fetches executor tuning values from an Apollo toggle and caches them in private
 * SharedPreferences, both named by SP_CONFIG_NAME. saveConfigSP pulls the current values through
 * getConfigApollo and writes them, and getConfigSP reads them back later. A read before any save
 * therefore yields only fallback values. Every read path falls back to the same numbers as
 * defaultConfig: -1, 128, 128, 15000, false, -1, -1, -1.
 */
package executors.config

import android.content.Context
import com.didichuxing.apollo.sdk.Apollo
import lt.ExecutorLogger

object ExecutorConfigManager {

    /**
     * These preference keys are mostly snake_case and differ from the parameter names read in
     * getConfigApollo, so renaming a key on one side leaves the other side unchanged.
     */
    private const val KEY_CPU_CORE_OPT = "cpuCoreOpt"
    private const val KEY_IO_MAX_SIZE = "io_max_size"
    private const val KEY_CPU_CACHE_SIZE = "cpu_cache_size"
    private const val KEY_KEEP_ALIVE_TIME = "keep_alive_time"
    private const val KEY_TRACE = "trace"
    private const val KEY_CPU_P = "cpu_priority"
    private const val KEY_IO_P = "io_priority"
    private const val KEY_STRATEGY = "strategy"

    const val SP_CONFIG_NAME = "the_one_executors_config"

    /**
     * When the toggle is not allowed or throws, the defaults are written, overwriting any values
     * stored earlier.
     */
    fun saveConfigSP(context: Context) {
        val config = getConfigApollo()
        ExecutorLogger.logger.info("save to sp : $config")

        // The outer apply() commits asynchronously and reports no failure, but the in-memory
        // preferences update at once, so a following getConfigSP already sees these values.
        context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE).edit().apply {
            putInt(KEY_CPU_CORE_OPT, config.cpuCoreOpt)
            putInt(KEY_IO_MAX_SIZE, config.ioMaxSize)
            putInt(KEY_CPU_CACHE_SIZE, config.cpuCacheSize)
            putLong(KEY_KEEP_ALIVE_TIME, config.keepAliveTime)
            putBoolean(KEY_TRACE, config.trace)
            putInt(KEY_CPU_P, config.cpuPriority)
            putInt(KEY_IO_P, config.ioPriority)
            putInt(KEY_STRATEGY, config.strategy)
        }.apply()
    }

    /**
     * Missing keys give the same values as defaultConfig. A key stored with another type makes the
     * getter throw, and the catch then returns defaultConfig for the whole config.
     */
    fun getConfigSP(context: Context): ExecutorConfig {
        return try {
            context.getSharedPreferences(SP_CONFIG_NAME, Context.MODE_PRIVATE).let {
                val cpuCoreOpt = it.getInt(KEY_CPU_CORE_OPT, -1)
                val ioMaxSize = it.getInt(KEY_IO_MAX_SIZE, 128)
                val cpuCacheSize = it.getInt(KEY_CPU_CACHE_SIZE, 128)
                val keepAliveTime = it.getLong(KEY_KEEP_ALIVE_TIME, 15000L)
                val trace = it.getBoolean(KEY_TRACE, false)
                val cpuPriority = it.getInt(KEY_CPU_P, -1)
                val ioPriority = it.getInt(KEY_IO_P, -1)
                val strategy = it.getInt(KEY_STRATEGY, -1)

                ExecutorConfig(
                    cpuCoreOpt,
                    ioMaxSize,
                    cpuCacheSize,
                    keepAliveTime,
                    trace,
                    cpuPriority,
                    ioPriority,
                    strategy
                ).also {
                    ExecutorLogger.logger.info("readFromSp: $it")
                }
            }
        } catch (e: Exception) {
            ExecutorLogger.logger.error("getConfigSP failed ${e.message}")
            defaultConfig()
        }
    }

    fun getConfigApollo(): ExecutorConfig {
        return try {
            Apollo.getToggle(SP_CONFIG_NAME).let {
                // A toggle that is not allowed gives defaultConfig, which saveConfigSP then
                // persists.
                if (it.allow()) {
                    val experiment = it.experiment
                    val cpuCoreOpt: Int = experiment.getParam("cpuCoreOpt", -1)
                    val ioMaxSize: Int = experiment.getParam("ioMaxSize", 128)
                    val cpuCacheSize: Int = experiment.getParam("cpuCacheSize", 128)
                    val keepAliveTime: Long = experiment.getParam("keepAliveTime", 15000L)
                    // Apollo delivers trace as an int, but it is kept as a boolean and stored with
                    // putBoolean.
                    val trace = (experiment.getParam("trace", 0))!=0//0是不用追踪，!=0追踪
                    val cpuPriority = experiment.getParam("cpuPriority", -1)
                    val ioPriority = experiment.getParam("ioPriority", -1)
                    val strategy = experiment.getParam("strategy", -1)

                    ExecutorConfig(
                        cpuCoreOpt,
                        ioMaxSize,
                        cpuCacheSize,
                        keepAliveTime,
                        trace,
                        cpuPriority,
                        ioPriority,
                        strategy
                    )
                } else
                    defaultConfig()
            }
        } catch (e: java.lang.Exception) {
            ExecutorLogger.logger.error("Apollo getConfig error: ${e.message}")
            defaultConfig()
        }
    }

    /**
     * Arguments follow the constructor order used above: cpuCoreOpt, ioMaxSize, cpuCacheSize,
     * keepAliveTime, trace, cpuPriority, ioPriority, strategy.
     */
    fun defaultConfig(): ExecutorConfig =
        ExecutorConfig(-1, 128, 128, 15000, false, -1, -1, -1)
}
