package offline.bundle

import android.content.Context
import com.didichuxing.pkg.download.OfflinePkgMgr

/** The offline bundles of web pages: usable once init has handed the package manager its context. */
object OfflineBundle {
    @Volatile
    private var initialized = false

    @JvmStatic
    fun init(context: Context) {
        OfflinePkgMgr.instance.init(context.applicationContext)
        initialized = true
    }

    @JvmStatic
    fun isInit(): Boolean = initialized
}
