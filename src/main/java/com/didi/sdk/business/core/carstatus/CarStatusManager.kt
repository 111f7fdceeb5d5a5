package com.didi.sdk.business.core.carstatus

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.EndOffParams
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.GetOnlineStatusResponse
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.OnlineStateListener2
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.SetOnlineStatusResponse
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.SetOnlineStatusResponse.InterceptData
import com.didi.sdk.business.view.dialog.KfDialog
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didichuxing.foundation.rpc.annotation.ThreadType

/**
 * Keeps whether the driver has started off (is online) and asks the driver server to change it:
 * startOff goes online, endOff goes offline. Listeners hear the start of a change at once and its
 * end (with the resulting state) when the server has answered. A server answer that stops the
 * change goes to the intercept strategy, which by default shows the stop's dialog.
 */
class CarStatusManager private constructor() {

    private val listeners = mutableListOf<OnlineStateListener2>()
    private val main = Handler(Looper.getMainLooper())
    @Volatile
    private var online = false
    /** The state asked of the server while its answer is awaited (true: online), else null. */
    @Volatile
    private var changing: Boolean? = null

    /** Decides what a stopping answer does; replaceable to change the intercept logic. */
    var interceptHandleStrategy: AbsInterceptHandleStrategy = DialogInterceptHandleStrategy()

    fun isStartOff(): Boolean = online

    @Synchronized
    fun addListener(listener: OnlineStateListener2) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    @Synchronized
    fun removeListener(listener: OnlineStateListener2) {
        listeners.remove(listener)
    }

    @Synchronized
    private fun listeners() = listeners.toList()

    /**
     * Reports a change under way to the listeners on the main thread as its start; a kept state is
     * not reported again (the listeners heard it when it was reached).
     */
    fun refresh() {
        main.post {
            when (changing) {
                true -> listeners().forEach { it.onStartOn(false) }
                false -> listeners().forEach { it.onStartOff(false, null) }
                null -> {}
            }
        }
    }

    /** Takes the server's state: tells the listeners when it differs from the kept one. */
    fun setOnline(online: Boolean) {
        if (this.online == online) return
        this.online = online
        notifyEnd(false, null)
    }

    /** Goes offline here without asking the server (it asked for it); reason and source go in the extras. */
    fun goOffline(triggeredBySetOnline: Boolean, source: Int, reason: Int, silent: Boolean,
                  showDialog: Boolean, requestServer: Boolean, extras: Bundle?) {
        val bundle = Bundle(extras ?: Bundle.EMPTY).apply {
            putInt("source", source)
            putInt("reason", reason)
        }
        listeners().forEach { it.onStartOff(triggeredBySetOnline, bundle) }
        online = false
        notifyEnd(triggeredBySetOnline, bundle)
        BroadcastUtil.sendBroadcast("action_car_status_off")
    }

    /** Asks the server for the driver's state; the answer is applied by CarStateFlavor. */
    fun queryOnlineStatus() {
        val param = NetParam.Builder().setHost("dGetOnlineStatus").setThreadType(ThreadType.MAIN).build()
        NetRequestManager.getInstance().execute(param, object : NetRequestCallback<GetOnlineStatusResponse> {
            override fun onReceiveResponse(id: String?, response: GetOnlineStatusResponse?) {
                response?.data?.let { AppProvider.getInstance().recordProtocolFlag = it.isRecordPermission }
                CarStateFlavor.handleGetOnlineResponse(response)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            }
        })
    }

    fun startOff(callback: Callback?) {
        changing = true
        listeners().forEach { it.onStartOn(true) }
        setOnlineStatus(true, null, callback)
    }

    fun endOff(params: EndOffParams?, callback: Callback?) {
        changing = false
        listeners().forEach { it.onStartOff(true, null) }
        setOnlineStatus(false, params, callback)
    }

    private fun setOnlineStatus(isStartOff: Boolean, params: EndOffParams?, callback: Callback?) {
        val builder = NetParam.Builder().setHost("dSetOnlineStatus").setThreadType(ThreadType.MAIN)
            .addParam("status", if (isStartOff) 1 else 0)
        params?.let { builder.addParam("source", it.source) }
        NetRequestManager.getInstance().execute(builder.build(), object : NetRequestCallback<SetOnlineStatusResponse> {
            override fun onReceiveResponse(id: String?, response: SetOnlineStatusResponse?) {
                if (interceptHandleStrategy.interceptOnlineStatus(isStartOff, response, callback)) {
                    notifyEnd(true, null)
                    return
                }
                if (response == null || response.errno != 0) {
                    notifyEnd(true, null)
                    callback?.onFailure(response?.errno ?: -1, response?.errmsg)
                    return
                }
                online = isStartOff
                notifyEnd(true, null)
                BroadcastUtil.sendBroadcast(if (isStartOff) "action_start_off_success" else "action_car_status_off")
                if (isStartOff) CarStateFlavor.sendRecordProtocol()
                callback?.onSuccess()
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                notifyEnd(true, null)
                callback?.onFailure(response?.errno ?: -1, response?.errmsg)
            }
        })
    }

    private fun notifyEnd(triggeredBySetOnline: Boolean, extras: Bundle?) {
        changing = null
        listeners().forEach {
            if (online) it.onEndOn(triggeredBySetOnline) else it.onEndOff(triggeredBySetOnline, extras)
        }
    }

    /**
     * Shows the stop the server answered on the front Activity: a system stop (when going online,
     * confirming goes online anyway), the end-off intervention dialog (when going offline), or an
     * old-style stop whose two buttons open their urls.
     */
    private class DialogInterceptHandleStrategy : AbsInterceptHandleStrategy() {
        override fun interceptOnlineStatus(isStartOff: Boolean, result: SetOnlineStatusResponse?, callback: Callback?): Boolean {
            val data = result?.data ?: return false
            val intercept = data.intercept
            val oldStyle = result.errno != 0 && !(data.left_url.isNullOrEmpty() && data.right_url.isNullOrEmpty())
            if (intercept == null && !oldStyle) return false
            val activity = AppProvider.getInstance().topActivity as? FragmentActivity ?: return false
            when {
                intercept != null && !isStartOff -> EndOffInterveneDialog.show(activity, intercept)
                intercept != null -> showSystemIntercept(activity, intercept, StartOffInterceptCallback())
                else -> {
                    val dialog = KfDialog(activity, data.title, data.content, data.left_text, data.right_text)
                    dialog.listener = OldInterceptDialogListener(data, dialog, activity)
                    dialog.show()
                }
            }
            callback?.onIntercepted()
            return true
        }

        private fun showSystemIntercept(activity: Activity, data: InterceptData, callback: DialogServiceProvider.DialogCallback<Any>) {
            val buttons = data.buttons.orEmpty().map {
                DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder().setText(it.text).setUrl(it.url)
                    .setClickEvent(it.clickEvent).build()
            }
            val confirm = buttons.getOrNull(0)
            val cancel = if (data.style == 2) buttons.getOrNull(1) else null
            val dialog = KfDialog(activity, data.title, data.content, confirm?.text, cancel?.text)
            dialog.listener = if (data.style == 2) {
                SystemInterceptAlertDialogListener(confirm, callback, activity, dialog, cancel)
            } else {
                SystemInterceptDialogListener(confirm, callback, activity, dialog)
            }
            dialog.show()
        }
    }

    companion object {
        private val INSTANCE = CarStatusManager()

        @JvmStatic
        fun getInstance(): CarStatusManager = INSTANCE
    }
}
