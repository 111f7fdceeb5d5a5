package com.didi.onehybrid.business.preload

import fusion.FusionLog
import fusion.constants.PRELOAD_TAG
import java.net.URL

/** Fetches a page in the background ahead of its opening, and logs how much it got. */
object PreloadTask2 {
    @JvmStatic
    fun preload(url: String) {
        Thread({
            try {
                val size = URL(url).openStream().use { it.readBytes().size }
                FusionLog.log("$PRELOAD_TAG , preloaded $url, $size bytes")
            } catch (e: Exception) {
                FusionLog.log("$PRELOAD_TAG , preload failed $url: $e")
            }
        }, "PreloadTask2").start()
    }
}
