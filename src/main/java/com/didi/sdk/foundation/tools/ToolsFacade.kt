/*
 * Exposes app-wide services of the business API as static calls: the app, its context and
 * metadata, logging, routes, dialogs, listeners and the launcher and foreground activities. Each
 * companion method looks up the matching singleton through getInstance() on every call and
 * forwards to it. Nothing is cached here, so results track the singletons' current state. Impl
 * repeats a few of these calls as properties and fixed-arity functions.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ActivityProvider
import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.ListenerCallback
import com.didi.sdk.business.api.ListenerRegistry
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.Route
import com.didi.sdk.business.api.RouteManager

/**
 * Static access to app-level services of the business API.
 */
class ToolsFacade {

    companion object {

        @JvmStatic
        fun getApp(): Application {
            return AppProvider.getInstance().application
        }

        @JvmStatic
        @JvmOverloads
        fun logError(msg: String?, throwable: Throwable? = null) {
            Logger2.getInstance().error(msg, throwable)
        }

        @JvmStatic
        fun getRouteByName(name: String): Route.Storage? {
            return RouteManager.getInstance().getRoute(name)
        }

        /**
         * Same source as getForegroundActivity; null when no such activity exists.
         */
        @JvmStatic
        fun getTopFragmentActivity(): FragmentActivity? {
            return AppProvider.getInstance().currentFragmentActivity
        }

        /**
         * The app has one launcher activity, so this is the same class as getLauncherActivityClass.
         */
        @JvmStatic
        fun getInnerLauncherActivityClass(): Class<out Activity> {
            return ActivityProvider.getInstance().launcherActivityClass
        }

        @JvmStatic
        fun createDialogFragment(context: Context, dialogInfo: DialogServiceProvider.DialogInfo): DialogFragment? {
            return DialogService.getInstance().createDialogFragment(context, dialogInfo)
        }

        @JvmStatic
        fun isDebuggable(): Boolean {
            return AppInfo.getInstance().isDebuggable()
        }

        @JvmStatic
        fun getAppName(): String {
            return AppInfo.getInstance().appName
        }

        // The throwable is not passed on to the debug log.
        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            Logger2.getInstance().debug(msg)
        }

        @JvmStatic
        fun getVersionCode(): Int {
            // If versionCode is wider than Int, toInt() keeps only the low 32 bits, so 4294967297
            // would become 1.
            return AppInfo.getInstance().versionCode.toInt()
        }

        @JvmStatic
        fun getPackageName(): String {
            return AppInfo.getInstance().packageName
        }

        @JvmStatic
        fun getAppContext(): Context {
            return AppProvider.getInstance().appContext
        }

        @JvmStatic
        fun getForegroundActivity(): FragmentActivity? {
            // Returns null when the provider has no current FragmentActivity, so callers must
            // handle that case.
            return AppProvider.getInstance().currentFragmentActivity
        }

        @JvmStatic
        fun addListener(listener: ListenerCallback.Listener) {
            ListenerRegistry.getInstance().addListener(listener)
        }

        @JvmStatic
        fun getLauncherActivityClass(): Class<out Activity> {
            return ActivityProvider.getInstance().launcherActivityClass
        }

        /** The facade as AppUtil reads it. */
        val impl get() = Impl
    }

    /**
     * Each Impl member delegates to a companion method, so the behaviour is defined in one place.
     */
    object Impl {
        /**
         * A getter, not a stored value, so each read asks the provider again and may return null.
         */
        val foregroundActivity get() = getForegroundActivity()
        val appContext get() = getAppContext()
        /**
         * Passes no throwable, so the error is logged with null.
         */
        fun logErrorMessage(msg: String?) = logError(msg)
        /**
         * The Companion qualifier is required because the bare name would resolve to this Impl
         * function and call itself.
         */
        fun logDebug(msg: String?, throwable: Throwable?) = Companion.logDebug(msg, throwable)
    }


}
