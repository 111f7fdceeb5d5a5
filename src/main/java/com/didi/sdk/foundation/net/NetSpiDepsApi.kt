/*
 * Static access points that give the networking layer app-level services without storing them
 * itself. Context, base url, callback settings, tips messages and the debug flag all go through
 * the init callback held by NetRequestManager, so they yield null, or false, until that callback
 * is set. Logging goes to Logger2 and storage lookups go to RouteManager, each fetched lazily on
 * first use.
 */
package com.didi.sdk.foundation.net

import android.content.Context
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.RouteManager

class NetSpiDepsApi {

    companion object {

        /**
         * Lazy, so the logger singleton is fetched only on the first log call rather than when the
         * companion loads.
         */
        private val loggerDelegate = lazy { Logger2.getInstance() }
        private val quavaRaDelegate = lazy { RouteManager.getInstance() }
        private fun getLogger() = loggerDelegate.value
        private fun getQuavaRa() = quavaRaDelegate.value

        @JvmStatic
        fun getContext(): Context? {
            return NetRequestManager.getInstance().getNetInitCallBack()?.getAppContext()
        }

        /**
         * The base url the app registered with its init callback; null before that.
         */
        @JvmStatic
        fun getBaseUrl(): String? {
            return NetRequestManager.getInstance().getNetInitCallBack()?.getBaseUrl()
        }

        /**
         * Unlike the other getters, this skips the init callback and asks RouteManager directly.
         */
        @JvmStatic
        fun getStorage(name: String) = getQuavaRa().getRoute(name)

        @JvmStatic
        fun setTipsMsg(tipsMsg: String?) {
            NetRequestManager.getInstance().getNetInitCallBack()?.setTipsMsg(tipsMsg)
        }

        @JvmStatic
        @JvmOverloads
        fun error(msg: String?, throwable: Throwable? = null) {
            getLogger().error(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun warn(msg: String?, throwable: Throwable? = null) {
            getLogger().warn(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun debug(msg: String?, throwable: Throwable? = null) {
            getLogger().debug(msg, throwable)
        }

        @JvmStatic
        @JvmOverloads
        fun info(msg: String?, throwable: Throwable? = null) {
            getLogger().info(msg, throwable)
        }

        @JvmStatic
        fun getCallbackList(): List<String>? {
            return NetRequestManager.getInstance().getNetInitCallBack()?.getCallbackList()
        }

        @JvmStatic
        fun getCallbackString(): String? {
            return NetRequestManager.getInstance().getNetInitCallBack()?.getCallbackString()
        }

        @JvmStatic
        fun isDebug(): Boolean {
            // Falls back to false while no init callback is registered.
            return NetRequestManager.getInstance().getNetInitCallBack()?.isDebuggable() ?: false
        }
    }
}
