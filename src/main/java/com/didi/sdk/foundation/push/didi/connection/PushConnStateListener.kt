package com.didi.sdk.foundation.push.didi.connection

import android.content.Context
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.tpush.IConnectionRspListener

/**
 * Hands each connection state to the state listeners (offline unless connected) and to the
 * running connection service's notification.
 */
class PushConnStateListener(private val context: Context) : IConnectionRspListener {

    override fun onConnectionStateChanged(state: Int) {
        SpiDepsApi.info("PushConnState -> ", "state = $state")
        DiPushCenter.notifyConnectionChanged(state != 1)
        PushConnService.running?.onStateChanged(state)
    }
}
