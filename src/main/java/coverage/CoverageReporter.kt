/*
 * Filters incoming class names against a set of already-reported names stored in MMKV. It then
 * serializes, compresses, Base64-encodes and sends the new ones through ReportSender, in batches
 * of at most 2000 when there are more. After each batch is sent, its names join the cached set,
 * which is written back at once, so later calls skip them. trackClasses separately hands names to
 * ClassTrackerHolder and logs the time taken.
 */
package coverage

import android.util.Base64
import app.callback.ReportSender
import app.codec.SetCodec
import version.VersionHolder
import com.tencent.mmkv.MMKV
import logging.CoverageLogger
import tracker.ClassTrackerHolder
import kotlin.math.min

object CoverageReporter {

    private const val TAG = "jvmti_coverage"

    private const val REPORTED_CACHE_KEY = "reported_cache_key"

    // class数量超过该值则进行分片上传
    private const val maxReportCount = 2000

    // 处理并上报classInfo数量信息
    fun reportNewClasses(dataList: List<String>, mmkv: MMKV) {
        val start = System.currentTimeMillis()
        // 一次classInfo上传流程为：
        // 去重 ———→ 序列化 ———→ 压缩 ———→ 上传

        CoverageLogger.getInstance().log(TAG, "trace class size: ${dataList.size}")
        // 获取已被上报过的 class list
        val alsoReportedClassCache = mmkv.decodeStringSet(REPORTED_CACHE_KEY, mutableSetOf()) ?: mutableSetOf()
        // The hash set also drops repeats within dataList: ["A", "A", "B"] with "A" already cached
        // gives {"B"}.
        val needReportData = hashSetOf<String>()
        dataList.forEach { className ->
            if (!alsoReportedClassCache.contains(className)) {
                needReportData.add(className)
            }
        }
        CoverageLogger.getInstance().log(TAG, "needReportData size: ${needReportData.size}")

        if (needReportData.isNotEmpty()) {
            // Exactly 2000 new names still go out in one upload; 4500 become batches of 2000, 2000
            // and 500.
            if (needReportData.size > maxReportCount) {
                // 分片上传
                val split = splitIntoBatches(
                    needReportData,
                    maxReportCount
                )
                for (index in split.indices) {
                    CoverageLogger.getInstance()
                        .log(TAG, "分片上传 ---> index: ${index + 1} total: ${split.size}")
                    val splitData = split[index]
                    // Each batch updates and persists the cache by itself, so if a later send
                    // throws, earlier batches stay marked as reported.
                    uploadBatch(splitData, mmkv, alsoReportedClassCache)
                }
            } else {
                // 直接上传
                uploadBatch(needReportData, mmkv, alsoReportedClassCache)
            }
        }

        val end = System.currentTimeMillis()
        CoverageLogger.getInstance()
            .log(TAG, "handle and report class info cost: ${end - start} ms")
    }

    // 批量上传数据
    private fun uploadBatch(
        data: HashSet<String>,
        mmkv: MMKV,
        alsoReportedClassCache: MutableSet<String>
    ) {
        if (data.isNotEmpty()) {
            CoverageLogger.getInstance()
                .log(TAG, "needReportData count: ${data.size}")
            // 序列化
            val serializeReportData = SetCodec.serializeSet(data)
            // 压缩并编码为base64
            val base64String = Base64.encodeToString(SetCodec.compress(serializeReportData), Base64.NO_WRAP)
            CoverageLogger.getInstance()
                .log(TAG, "reportData（base64String） size: ${base64String.length / 1024f} KB")
            val params = mapOf(
                "ability_coverage_class_info" to base64String,
                "ability_coverage_compress_size" to "${base64String.length / 1024f} KB",
                "ability_coverage_version" to VersionHolder.getVersion()
            )
            // 上传
            ReportSender.send(params)
            // 更新数据并写入磁盘中
            alsoReportedClassCache.addAll(data)
            mmkv.encode(REPORTED_CACHE_KEY, alsoReportedClassCache)
        }
    }

    // 追踪classes信息
    fun trackClasses(dataList: List<String>) {
        val start = System.currentTimeMillis()
        
        ClassTrackerHolder.track(dataList)
        val end = System.currentTimeMillis()
        CoverageLogger.getInstance()
            .log(TAG, "track class info total cost ${end - start} ms")
    }

    /**
     * Slices data.toList() into consecutive runs of batchSize, and the last run holds the
     * remainder; for example, 4500 names give ceil(2.25) = 3 runs: [0, 2000), [2000, 4000), [4000,
     * 4500).
     */
    private fun splitIntoBatches(data: HashSet<String>, batchSize: Int): List<HashSet<String>> {
        val batches = mutableListOf<HashSet<String>>()
        val totalBatches = Math.ceil(data.size.toDouble() / batchSize).toInt()
        for (i in 0 until totalBatches) {
            val startIndex = i * batchSize
            val endIndex = min(startIndex + batchSize, data.size)
            // data is not changed during the loop, so each toList() call has the same order and
            // the slices never overlap.
            val batch = HashSet(data.toList().subList(startIndex, endIndex))
            batches.add(batch)
        }
        return batches
    }
}
