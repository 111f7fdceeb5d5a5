/*
 * Runs DNS work on one lazily created background thread and records whether that thread has
 * failed. runOnDnsThread catches any throwable from a block, sets threadError on the shared
 * singleton, then logs and reports the error with the time since initTime. init stamps initTime
 * before queuing its cache read, so the elapsed time is measured from that stamp. If init was
 * never called, initTime stays 0 and the elapsed value is the whole current epoch time.
 */
package com.didiglobal.lolly

import com.didichuxing.omega.sdk.Omega
import app.tracking.net.TrackerLog
import android.content.Context
import com.didiglobal.lolly.data.DnsDatabase
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal const val TAG = "manager"

/**
 * With a single thread, queued blocks run one at a time in the order they were submitted.
 */
private val dnsExecutor : ExecutorService
        by lazy { Executors.newSingleThreadExecutor() }

fun runOnDnsThread(run: () -> Unit) {
    dnsExecutor.submit(Runnable {
        try {
            run()
        } catch (e: Throwable) {
            with(HttpDnsManager.instance) {
                threadError = true
                // Logging and reporting are wrapped so that a failure inside them cannot escape
                // the worker task.
                try {
                    TrackerLog.error(TAG, "thread error", e)
                    Omega.trackEvent("tech_lolly_dns_thread_error",
                        HashMap<String, Any?>().also {
                            it["thread_error"] = e.message
                            it["after_init"] = System.currentTimeMillis() - initTime
                        })
                } catch (e: Throwable) {
                    // ignore
                }
            }
        }
    })
}

/** The HTTP DNS manager's state: when it started and whether its worker thread has failed. */
class HttpDnsManager private constructor() {
    /**
     * Written on the DNS thread and read from others, so it is volatile for visibility.
     */
    @Volatile
    var threadError = false

    @Volatile
    var initTime = 0L

    /** Starts the manager: the DNS thread opens the record cache and reads what it holds. */
    fun init(context: Context) {
        initTime = System.currentTimeMillis()
        runOnDnsThread {
            val records = DnsDatabase.get(context).dnsRecordDao().getAll()
            TrackerLog.info(TAG, "dns cache: " + (records?.size ?: 0) + " records")
        }
    }

    companion object {
        @JvmStatic
        val instance = HttpDnsManager()
    }
}
