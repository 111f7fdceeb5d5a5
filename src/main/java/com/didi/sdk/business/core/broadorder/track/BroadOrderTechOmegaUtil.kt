/*
 * Runs delayed watchdogs that send tracker events when the broadcast-order cache is not cleared in
 * time, or when the broadcast-order page or the serving page does not appear within a configured
 * time. Each limit comes from an experiment toggle, which is read when the companion initialises
 * and read again whenever the toggle changes; a limit of zero turns that watchdog off. A start
 * call stores the oid in a companion field and posts a shared Runnable through Schedulers. A
 * matching stop call removes that Runnable; if it is not removed, it fires and reports event type
 * 1, 2 or 3. Watching the serving page also registers activity lifecycle callbacks, so that
 * creating the serving activity ends the watch.
 */
package com.didi.sdk.business.core.broadorder.track

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.serving.DelegatingServingFacade
import com.didi.sdk.business.api.ApolloProvider
import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.tools.utils.AppStateUtil
import com.didi.sdk.tools.utils.Schedulers
import com.didi.sdk.tools.utils.TextUtil
import com.didichuxing.apollo.sdk.IToggle
import assistwindow.AssistWindowManager

class BroadOrderTechOmegaUtil {

    /**
     * The companion is both the toggle listener and the lifecycle callback object, so it passes
     * itself as `this` to getToggle and to registerActivityLifecycleCallbacks.
     */
    companion object : ApolloProvider.ToggleListener, Application.ActivityLifecycleCallbacks {

        private const val TAG = "HhBroadOrderTechOmegaUtil -> "

        /**
         * 上次进入行程中页前是否处于后台
         */
        private var trackingOrderServingPageAppOnBackground: Boolean = false

        /**
         * 上次进入播单页前是否处于后台
         */
        private var trackingBroadOrderPageAppOnBackground: Boolean = false

        /**
         * 记录的oid
         */
        private var trackingBroadOrderPageOid: String? = null

        /**
         * 播单页拉起异常监控超时时间
         */
        private var broadOrderPageShowTimeout: Long = 0;

        /**
         * 上次记录的播单是否处于浮窗播单状态
         */
        private var trackingBroadOrderPageAssistWindowShowing = false

        /**
         * 记录的oid
         */
        private var trackingOrderCacheOid: String? = null

        /**
         * 行程中拉起异常监控超时时间
         */
        private var orderServingPageShowTimeout: Long = 0

        /**
         * 播单清理查清理超时时间V2，单位毫秒
         */
        private var orderCacheTimeoutV2: Long = 0

        /**
         * 播单清理查清理超时时间，单位毫秒
         */
        private var orderCacheTimeout: Long = 0

        /**
         * 上次记录的播单是否处于浮窗播单状态
         */
        private var trackingOrderServingPageAssistWindowShowing = false

        /**
         * 记录的oid
         */
        private var trackingOrderServingPageOid: String? = null

        /**
         * Runs on the first access to the companion and subscribes it to toggle changes; the `!!`
         * throws if getToggle returns null.
         */
        init {
            applyExperimentToggle(ApolloProvider.getInstance().getToggle("kfdriver_mixing_err_report", false, this)!!)
        }

        override fun onToggleChanged(toggle: IToggle) {
            applyExperimentToggle(toggle)
        }

        /**
         * Each experiment parameter is a number of seconds, multiplied here into milliseconds. For
         * example, a broadorder_show_timeout of 8 gives 8000 ms. If the experiment is absent, the
         * value falls back to 0, which disables that watchdog.
         */
        private fun applyExperimentToggle(toggle: IToggle) {
            if (toggle.allow()) {
                orderCacheTimeout = (toggle.experiment?.getParam("broadorder_cache_timeout", 0) ?: 0) * 1000L
                orderCacheTimeoutV2 = (toggle.experiment?.getParam("broadorder_cache_timeout_v2", 0) ?: 0) * 1000L
                // If V2 equals a positive V1, V2 is switched off. For example, both set to 30
                // gives V1 = 30000 and V2 = 0, so only one cache report is scheduled for that
                // limit.
                if (orderCacheTimeoutV2 > 0L && orderCacheTimeoutV2 == orderCacheTimeout) {
                    orderCacheTimeoutV2 = 0L
                    Logger2.getInstance().info(TAG + "播单缓存清理超时监控V2因超时时间与V1相同，已禁用！！！")
                }
                broadOrderPageShowTimeout = (toggle.experiment?.getParam("broadorder_show_timeout", 0) ?: 0) * 1000L
                orderServingPageShowTimeout = (toggle.experiment?.getParam("orderserving_show_timeout", 0) ?: 0) * 1000L
            } else {
                // When the toggle is not allowed, every limit is zeroed, and every start and
                // report path then returns early.
                orderCacheTimeout = 0
                orderCacheTimeoutV2 = 0
                broadOrderPageShowTimeout = 0
                orderServingPageShowTimeout = 0
            }

            if (orderCacheTimeout > 0) {
                Logger2.getInstance().info(TAG + "播单缓存清理超时监控已开启，超过${orderCacheTimeout}毫秒未清理时上报")
            } else {
                Logger2.getInstance().info(TAG + "播单缓存清理超时监控已禁用")
            }

            if (orderCacheTimeoutV2 > 0) {
                Logger2.getInstance().info(TAG + "播单缓存清理超时监控V2已开启，超过${orderCacheTimeoutV2}毫秒未清理时上报")
            } else {
                Logger2.getInstance().info(TAG + "播单缓存清理超时监控V2已禁用")
            }

            if (broadOrderPageShowTimeout > 0) {
                Logger2.getInstance().info(TAG + "播单页拉起异常监控已开启，超过${broadOrderPageShowTimeout}毫秒未打开时上报")
            } else {
                Logger2.getInstance().info(TAG + "播单页拉起异常监控已禁用")
            }

            if (orderServingPageShowTimeout > 0) {
                Logger2.getInstance().info(TAG + "行程中页拉起异常监控已开启，超过${orderServingPageShowTimeout}毫秒未打开时上报")
            } else {
                Logger2.getInstance().info(TAG + "行程中页拉起异常监控已禁用")
            }
        }

        private fun registerLifecycleCallbacks() {
            AppProvider.getInstance().application.registerActivityLifecycleCallbacks(this)
        }

        private fun unregisterLifecycleCallbacks() {
            AppProvider.getInstance().application.unregisterActivityLifecycleCallbacks(this)
        }

        /**
         * This is the only lifecycle callback with a body. It ends the serving-page watch when the
         * created activity is the serving page or is the current top activity, and the stop call
         * also unregisters these callbacks.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (DelegatingServingFacade.getInstance().isServingPage(activity) || AppProvider.getInstance().topActivity == activity){
                //行程中页面已创建，停止行程中页拉起异常监控
                stopOrderServingPageTrack(trackingOrderServingPageOid)
            }
        }

        /**
         * These callbacks are empty because the interface requires them but the watch needs only
         * activity creation.
         */
        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        /**
         * Each Runnable is kept in one field, so the same instance is both posted and later passed
         * to removeCallbacks.
         */
        private val trackOrderCacheTaskV2 = Runnable { runOrderCacheTimeoutV2Check() }

        /**
         * The oid and the V2 limit are read when the task fires, not when it was posted.
         */
        private fun runOrderCacheTimeoutV2Check() {
            reportOrderCacheTimeout(trackingOrderCacheOid, orderCacheTimeoutV2)
        }

        private val trackOrderCacheTask = Runnable { runOrderCacheTimeoutCheck() }

        private fun runOrderCacheTimeoutCheck() {
            reportOrderCacheTimeout(trackingOrderCacheOid, orderCacheTimeout)
        }

        private val trackBroadOrderPageShowTask = Runnable { runBroadOrderPageShow() }

        /**
         * The oid is read at run time, so if stopBroadOrderPageTrack has already set it to null,
         * the report returns on the empty oid.
         */
        private fun runBroadOrderPageShow() {
            reportBroadOrderPageTimeout(trackingBroadOrderPageOid, broadOrderPageShowTimeout)
        }

        private val trackOrderServingPageShowTask = Runnable { runOrderServingPageShow() }

        /**
         * Reads the current serving oid and limit when the task fires, in the same way as the
         * broadcast-order page task.
         */
        private fun runOrderServingPageShow() {
            reportOrderServingPageTimeout(trackingOrderServingPageOid, orderServingPageShowTimeout)
        }

        /**
         * An empty oid returns at once and does not cancel a watch already pending. Otherwise both
         * pending checks are cancelled and the oid is cleared before either is restarted, so each
         * call restarts the timers.
         */
        @JvmStatic
        fun trackBroadOrderCacheTimeout(oid: String?) {
            if (TextUtil.isEmpty(oid)) {
                return
            }

            trackingOrderCacheOid = null
            Schedulers.removeCallbacks(trackOrderCacheTask)
            Schedulers.removeCallbacks(trackOrderCacheTaskV2)

            if (orderCacheTimeout > 0) {
                Logger2.getInstance().info(TAG + "开始监控：播单缓存清理超时异常 $oid")
                // V1 and V2 share one oid field but post separate tasks. For example, with V1 =
                // 10000 and V2 = 60000, there are reports at 10 s and at 60 s unless a stop call
                // comes first.
                trackingOrderCacheOid = oid
                Schedulers.postDelayed(trackOrderCacheTask, orderCacheTimeout)
            } else {
                Logger2.getInstance().info(TAG + "播单缓存清理超时监控未启用")
            }

            if (orderCacheTimeoutV2 > 0) {
                Logger2.getInstance().info(TAG + "开始监控V2：播单缓存清理超时异常 $oid")
                trackingOrderCacheOid = oid
                Schedulers.postDelayed(trackOrderCacheTaskV2, orderCacheTimeoutV2)
            } else {
                Logger2.getInstance().info(TAG + "播单缓存清理超时监控V2未启用")
            }
        }

        /**
         * Cancels both pending cache checks.
         */
        @JvmStatic
        fun stopBroadOrderCacheTimeoutTrack(oid: String?) {
            Logger2.getInstance().info(TAG + "停止监控：播单缓存清理超时异常")
            Schedulers.removeCallbacks(trackOrderCacheTask)
            Schedulers.removeCallbacks(trackOrderCacheTaskV2)
        }

        /**
         * Sends event type 1 with the limit that fired, under two event names. A non-positive
         * limit or an empty oid sends nothing.
         */
        private fun reportOrderCacheTimeout(oid: String?, timeoutLimit: Long) {

            if (timeoutLimit <= 0) {
                Logger2.getInstance().info(TAG + "播单缓存清理超时监控未启用")
                return
            }

            if (TextUtil.isEmpty(oid)) {
                return
            }

            Logger2.getInstance()
                .info(TAG + "播单缓存超时（" + timeoutLimit + "）未清理!!!")

            val eventMap = mapOf(
                "oid" to oid,
                "type" to 1,
                "bo_cache_timeout" to timeoutLimit
            )
            Tracker.getInstance().trackEvent("tech_broadorder_err", eventMap)
            Tracker.getInstance().trackEvent("hh_broadorder_err_bt", eventMap)
            // Only the V1 task is removed here. So if V2 is the shorter limit (for example, V2 =
            // 10 s and V1 = 60 s), V2 fires at 10 s and cancels V1, giving a single report.
            Schedulers.removeCallbacks(trackOrderCacheTask)
        }

        /**
         * Nothing is posted unless a limit is configured and the oid is non-empty. A new start
         * replaces any pending page check.
         */
        @JvmStatic
        fun startBroadOrderPageTrack(oid: String?) {
            if (broadOrderPageShowTimeout <= 0) {
                Logger2.getInstance().info(TAG + "播单页拉起异常监控未启用")
                return
            }
            if (TextUtil.isEmpty(oid)) {
                return
            }
            Logger2.getInstance().info(TAG + "开始监控：播单页拉起异常 $oid")
            trackingBroadOrderPageOid = oid
            // Captures the background and floating-window state at the start of the watch, for the
            // later report. runCatching swallows any exception, which leaves the previous values
            // in place.
            runCatching {
                trackingBroadOrderPageAppOnBackground = AppStateUtil.Foreground.isAppBackground(AppProvider.getInstance().appContext)
                trackingBroadOrderPageAssistWindowShowing = AssistWindowManager.getAssistWindow().isShowing
            }
            Schedulers.removeCallbacks(trackBroadOrderPageShowTask)
            Schedulers.postDelayed(trackBroadOrderPageShowTask, broadOrderPageShowTimeout)
        }

        /**
         * Clearing the oid as well as removing the task means that a task which still runs finds
         * an empty oid and reports nothing.
         */
        @JvmStatic
        fun stopBroadOrderPageTrack(oid: String?) {
            Logger2.getInstance().info(TAG + "停止监控：播单页拉起异常")
            trackingBroadOrderPageOid = null
            Schedulers.removeCallbacks(trackBroadOrderPageShowTask)
        }

        /**
         * The enabled check uses the configured broadOrderPageShowTimeout, not the timeoutLimit
         * passed in, so a direct call still needs the watchdog to be on.
         */
        @JvmStatic
        fun reportBroadOrderPageTimeout(oid: String?, timeoutLimit: Long) {
            if (broadOrderPageShowTimeout <= 0) {
                Logger2.getInstance().info(TAG + "播单页拉起异常监控未启用")
                return
            }

            if (TextUtil.isEmpty(oid)) {
                return
            }

            Logger2.getInstance().info(TAG + "播单页拉起失败!!!（oid：$oid，超时时间：$timeoutLimit）")
            // A caller passing a limit of 0 or less has no start-time snapshot to rely on, so the
            // state is sampled now instead.
            if (timeoutLimit <= 0){
                runCatching {
                    trackingBroadOrderPageAppOnBackground = AppStateUtil.Foreground.isAppBackground(AppProvider.getInstance().appContext)
                    trackingBroadOrderPageAssistWindowShowing = AssistWindowManager.getAssistWindow().isShowing
                }
            }
            // Event type 2 carries the limit and the background and floating-window flags, then
            // the watch state is reset.
            val eventMap = mapOf(
                "oid" to oid,
                "type" to 2,
                "bo_show_timeout" to timeoutLimit,
                "is_background" to trackingBroadOrderPageAppOnBackground,
                "is_as_window_showing" to trackingBroadOrderPageAssistWindowShowing
            )
            Tracker.getInstance().trackEvent("tech_broadorder_err", eventMap)
            Tracker.getInstance().trackEvent("hh_broadorder_err_bt", eventMap)
            trackingBroadOrderPageOid = null
            Schedulers.removeCallbacks(trackBroadOrderPageShowTask)
        }

        /**
         * Like the broadcast-order page watch, but it also registers lifecycle callbacks so that
         * onActivityCreated can end the watch before the task fires.
         */
        @JvmStatic
        fun startOrderServingPageTrack(oid: String?) {
            if (orderServingPageShowTimeout <= 0) {
                Logger2.getInstance().info(TAG + "行程中页拉起异常监控未启用")
                return
            }
            if (TextUtil.isEmpty(oid)) {
                return
            }
            Logger2.getInstance().info(TAG + "开始监控：行程中页拉起异常 $oid")
            trackingOrderServingPageOid = oid
            runCatching {
                trackingOrderServingPageAppOnBackground = AppStateUtil.Foreground.isAppBackground(AppProvider.getInstance().appContext)
                trackingOrderServingPageAssistWindowShowing = AssistWindowManager.getAssistWindow().isShowing
            }
            Schedulers.removeCallbacks(trackOrderServingPageShowTask)
            Schedulers.postDelayed(trackOrderServingPageShowTask, orderServingPageShowTimeout)
            registerLifecycleCallbacks()
        }

        /**
         * Private and reached only from onActivityCreated. It clears the oid, cancels the task and
         * unregisters the callbacks.
         */
        @JvmStatic
        private fun stopOrderServingPageTrack(oid: String?) {
            Logger2.getInstance().info(TAG + "停止监控：行程中页拉起异常 " + oid)
            trackingOrderServingPageOid = null
            Schedulers.removeCallbacks(trackOrderServingPageShowTask)
            unregisterLifecycleCallbacks()
        }

        /**
         * Unregistering comes before the early returns, so the lifecycle callbacks are removed
         * even when nothing is reported.
         */
        @JvmStatic
        private fun reportOrderServingPageTimeout(oid: String?, timeoutLimit: Long) {
            unregisterLifecycleCallbacks()

            if (orderServingPageShowTimeout <= 0) {
                Logger2.getInstance().info(TAG + "行程中页拉起异常监控未启用")
                return
            }

            if (TextUtil.isEmpty(oid)) {
                return
            }

            Logger2.getInstance().info(TAG + "行程中页拉起失败!!!（oid：$oid，超时时间：$timeoutLimit）")
            // Event type 3 uses the state captured in startOrderServingPageTrack and is never
            // sampled again here.
            val eventMap = mapOf(
                "oid" to oid,
                "type" to 3,
                "os_show_timeout" to timeoutLimit,
                "is_background" to trackingOrderServingPageAppOnBackground,
                "is_as_window_showing" to trackingOrderServingPageAssistWindowShowing
            )
            Tracker.getInstance().trackEvent("tech_broadorder_err", eventMap)
            Tracker.getInstance().trackEvent("hh_broadorder_err_bt", eventMap)
            trackingOrderServingPageOid = null
            Schedulers.removeCallbacks(trackOrderServingPageShowTask)
        }

        @JvmStatic
        fun onFloatWindowVisibilityChanged(isFloatWindowVisible: Boolean, isAppBackGround: Boolean){
        }

        @JvmStatic
        fun onOpenFromBackground(isOpenFromBackground: Boolean) {
        }
    }
}
