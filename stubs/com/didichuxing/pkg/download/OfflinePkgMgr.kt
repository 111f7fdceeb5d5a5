/*
 * Stand-in for the maker's offline package SDK (com.didichuxing.pkg.download). There is no package
 * server: the packages are the ones the app ships in its assets under offline/<host>/<path>, and
 * those put in <files dir>/offline/<host>/<path>. A URL ending in "/" means its index.html.
 */
package com.didichuxing.pkg.download

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

class OfflinePkgMgr private constructor() {

    private var context: Context? = null

    fun init(context: Context) {
        this.context = context
    }

    /** The offline copy of the page or resource at [url], or null when no package holds it. */
    fun getPkgOffline(url: String): InputStream? {
        val context = context ?: return null
        var path = url.substringAfter("://", "")
        if (path.isEmpty()) return null
        if (path.endsWith("/")) path += "index.html"
        val file = File(File(context.filesDir, "offline"), path)
        if (file.isFile) return FileInputStream(file)
        return try {
            context.assets.open("offline/$path")
        } catch (e: IOException) {
            null
        }
    }

    companion object {
        @JvmStatic
        val instance = OfflinePkgMgr()
    }
}
