package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.AppProvider

/** Broadcasts inside the app, through the local broadcast manager. */
object BroadcastUtil {

    private fun manager() = LocalBroadcastManager.getInstance(AppProvider.getInstance().appContext)

    @JvmStatic
    fun sendBroadcast(action: String) {
        manager().sendBroadcast(Intent(action))
    }

    @JvmStatic
    fun sendBroadcast(intent: Intent) {
        manager().sendBroadcast(intent)
    }

    /** Sends the action with the extras that fill puts in. */
    @JvmStatic
    fun sendBroadcast(action: String, fill: (Intent) -> Unit) {
        manager().sendBroadcast(Intent(action).also(fill))
    }

    /** The action names what the receiver was registered for; the receiver stops getting any. */
    @JvmStatic
    fun unregisterReceiver(receiver: BroadcastReceiver, action: String) {
        manager().unregisterReceiver(receiver)
    }
}
