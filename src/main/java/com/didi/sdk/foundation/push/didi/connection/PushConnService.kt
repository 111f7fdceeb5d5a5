package com.didi.sdk.foundation.push.didi.connection

import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder
import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification
import com.didi.sdk.tpush.contrl.TPushManager

/**
 * The push connection's foreground service: it runs while the long connection is wanted and shows
 * the connection's state in the status bar. The companion opens and closes the connection.
 */
class PushConnService : Service() {

    private val notification = PushConnStateNotification()

    override fun onCreate() {
        super.onCreate()
        running = this
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        onStateChanged(if (DiPushCenter.isConnected()) 1 else 0)
        return START_STICKY
    }

    fun onStateChanged(state: Int) {
        notification.updateState(state, this)
    }

    override fun onDestroy() {
        running = null
        PushConnStateNotification.clearNotification()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private const val TAG = "PushConnService -> "

        /** The service while it runs, to which connection states go. */
        @JvmStatic
        var running: PushConnService? = null
            private set

        @JvmStatic
        fun connect(isOffline: Boolean) {
            SpiDepsApi.info(TAG, "connect, offline = $isOffline")
            val context = AppProvider.getInstance().appContext
            val intent = Intent(context, PushConnService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            TPushManager.getInstance().connect()
        }

        /** Closes the connection; the service stays and shows it offline. */
        @JvmStatic
        fun pause() {
            TPushManager.getInstance().disconnect()
        }

        @JvmStatic
        fun disconnect() {
            TPushManager.getInstance().disconnect()
        }

        @JvmStatic
        fun reconnect() {
            TPushManager.getInstance().disconnect()
            TPushManager.getInstance().connect()
        }

        /** Closes the connection and ends the service, e.g. on logout. */
        @JvmStatic
        fun stop() {
            TPushManager.getInstance().disconnect()
            val context = AppProvider.getInstance().appContext
            context.stopService(Intent(context, PushConnService::class.java))
        }
    }
}
