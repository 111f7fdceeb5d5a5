package com.didi.sdk.foundation.push

import android.content.pm.ApplicationInfo
import android.text.TextUtils
import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.api.BusinessSwitchHolder
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.LoginStateSource
import java.util.Locale
import java.util.concurrent.CopyOnWriteArraySet

/**
 * What the push module takes from the app: the city, the login state and its changes, the log.
 */
object SpiDepsApi {

    private val loginListeners = CopyOnWriteArraySet<LoginStateSource.LoginListener>()

    init {
        BusinessSwitchHolder.getInstance().addListener { isLogin ->
            loginListeners.forEach { it.onLoginStateChanged(isLogin) }
        }
    }

    /** The driver's stored city, or -1 when none is known. */
    @JvmStatic
    fun cityId(): Int = BusinessSwitchHolder.getInstance().storedCityId?.toIntOrNull() ?: -1

    @JvmStatic
    fun locationCountry(): String = Locale.getDefault().country

    /** The push SDK writes a message id little-endian; this gives it most significant byte first. */
    @JvmStatic
    fun transformBytes(bytes: ByteArray): ByteArray = bytes.reversedArray()

    /** Signed in while the session holds a uid or a ticket. */
    @JvmStatic
    fun isLogin(): Boolean = BusinessSwitchHolder.getInstance().let {
        !TextUtils.isEmpty(it.uid) || !TextUtils.isEmpty(it.ticket)
    }

    @JvmStatic
    fun registerLoginListener(listener: LoginStateSource.LoginListener) {
        loginListeners.add(listener)
    }

    @JvmStatic
    fun addLoginListener(listener: LoginStateSource.LoginListener) = registerLoginListener(listener)

    @JvmStatic
    fun isDebug(): Boolean =
        (AppProvider.getInstance().appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @JvmStatic
    fun isLoggable(): Boolean = isDebug()

    @JvmStatic
    fun log(tag: String, msg: String) = Logger2.getInstance().info(tag, msg)

    @JvmStatic
    fun info(tag: String, msg: String) = Logger2.getInstance().info(tag, msg)

    @JvmStatic
    fun debug(tag: String, msg: String) = Logger2.getInstance().debug(tag + msg)

    @JvmStatic
    fun error(tag: String, msg: String) = Logger2.getInstance().error(tag + msg)
}
