/*
 * Stand-in for the maker's package-download SDK's manager (com.didichuxing.pkg.download.core). There
 * is no package server: it only keeps the context that the SDK is started with and opens the
 * app's package store (app.download.MmkvUtils) on start, as the SDK does.
 */
package com.didichuxing.pkg.download.core

import android.content.Context
import app.download.MmkvUtils

object DownloadMgr {

    @JvmStatic
    lateinit var context: Context

    /** Returns null when the package store opened, else its error. */
    @JvmStatic
    fun init(context: Context): String? {
        this.context = context.applicationContext
        return MmkvUtils.initMmkv()
    }
}
