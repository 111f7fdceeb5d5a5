/*
 * Persists download package records as Gson JSON in an MMKV store, keyed by each record's key.
 * initMmkv must run first: it initializes MMKV, opens the JSON store, moves records over from an
 * older Parcelable-based store, then opens the debug store. Until then the store fields are null,
 * so reads return null and writes are skipped.
 */
package app.download

import android.text.TextUtils
import app.log.DownloadLog
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import com.google.gson.Gson
import com.tencent.mmkv.MMKV

object MmkvUtils {
    private const val TAG = "MMKVUtils"

    private var mmkvPkgJson: MMKV? = null
    var mmkvPkgDebug: MMKV? = null

    @Deprecated(
        message = "由于老的存储Parcelable方式MMKV存在兼容性问题",
        replaceWith = ReplaceWith("MMKVUtils#mmkvPkgJson")
    )
    private var mmkvPkg: MMKV? = null // 兼容旧版本的存储

    /**
     * Builds a new map from every key in the JSON store, leaving out keys whose value does not
     * parse; an exception escaping the loop keeps the entries gathered so far.
     */
    internal fun getAllPkgs(): HashMap<String, UpdateBean.PkgsBean>? {
        val keys = mmkvPkgJson?.allKeys()
        return keys?.run {
            HashMap<String, UpdateBean.PkgsBean>().apply {
                try {
                    this@run.forEach {
                        val pkg = getPkg(it)
                        pkg?.run {
                            put(it, this)
                        }
                    }
                } catch (e: Exception) {
                    DownloadLog.logError("MMKVUtils getAllPkg 失败：", e)
                }
            }
        }
    }

    internal fun clearAll() {
        mmkvPkgJson?.clearAll()
        mmkvPkg?.clearAll()
    }

    // 由于老的存储Parcelable方式MMKV存在兼容性问题,所以强制需要迁移所有数据到新的格式
    private fun migrateLegacyPkgs() {
        mmkvPkg = MMKV.mmkvWithID("downloadpkg")

        val keysJson = mmkvPkgJson?.allKeys()
        val keys = mmkvPkg?.allKeys()
        // Migration runs only when the JSON store has no keys and the legacy store has some, so
        // existing JSON data is never overwritten.
        if (keysJson.isNullOrEmpty() && keys?.isNotEmpty() == true) {
            keys.forEach { key ->
                var pkg: UpdateBean.PkgsBean? = null
                try {
                    pkg = mmkvPkg?.decodeParcelable(key, UpdateBean.PkgsBean::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                pkg?.run {
                    putPkg(this)
                    DownloadLog.log("transfer迁移成功：$pkg")
                }
            }
            // The legacy store is cleared even if some entries failed to decode, so those entries
            // are dropped.
            mmkvPkg?.clearAll()
        }
    }

    internal fun removePkg(pkgBean: UpdateBean.PkgsBean) {
        if (!TextUtils.isEmpty(pkgBean.key)) {
            mmkvPkgJson?.remove(pkgBean.key)
        }
    }

    /**
     * Returns null on success, or the thrown error's message so callers can detect a failed setup.
     */
    internal fun initMmkv(): String? {
        return try {
            MMKV.initialize(DownloadMgr.context)
            mmkvPkgJson = MMKV.mmkvWithID("downloadpkg-json")

            // 迁移旧数据
            migrateLegacyPkgs().run {  }

            mmkvPkgDebug = MMKV.mmkvWithID("downloadpkg-debug")
            null
        } catch (e: Throwable) {
            e.printStackTrace()
            e.localizedMessage
        }
    }

    /**
     * Empty keys and parse errors both yield null.
     */
    private fun getPkg(key: String): UpdateBean.PkgsBean? {
        try {
            if (!TextUtils.isEmpty(key)) {
                val jsonVal = mmkvPkgJson?.decodeString(key)
                return Gson().fromJson(jsonVal, UpdateBean.PkgsBean::class.java)
            }
        } catch (e: Exception) {
            DownloadLog.logError("MMKVUtils putPkg getPkg：", e)
        }
        return null
    }

    internal fun putPkg(pkgsBean: UpdateBean.PkgsBean) {
        try {
            if (!TextUtils.isEmpty(pkgsBean.key)) {
                val jsonVal = Gson().toJson(pkgsBean) ?: ""
                mmkvPkgJson?.encode(pkgsBean.key, jsonVal)
            }
        } catch (e: Exception) {
            DownloadLog.logError("MMKVUtils putPkg 失败：", e)
        }
    }
}
