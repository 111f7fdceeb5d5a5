/*
 * Turns a push connection state code into a foreground notification on the push service, plus a
 * link online or offline broadcast. updateState picks a show method, but each show method checks
 * DiPushCenter.isConnected() again and hands off to the connected or connecting path, so the live
 * connection status overrides the code passed in. Notification content comes from a provider that
 * is loaded lazily through ServiceLocator, with DefaultPushNotificationProvider as the fallback.
 * startForegroundNotification posts under one fixed id. Depending on a remote toggle it first
 * drops the foreground state, and on Android 14+ it adds service types for each granted
 * permission.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.Manifest
import android.app.Notification
import android.app.Service
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.os.Build
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.foundation.push.SpiDepsApi
import com.didi.sdk.foundation.push.didi.DiPushCenter
import com.didi.sdk.foundation.tools.BroadcastUtil
import com.didi.sdk.foundation.tools.NotificationUtil
import com.didichuxing.apollo.sdk.Apollo
import locator.ServiceLocator

class PushConnStateNotification {
    /**
     * Resolved once, on first use; if the locator supplies no implementation, the default provider
     * serves for the life of this object.
     */
    private val provider: Lazy<PushNotificationProvider> = lazy {
        ServiceLocator.load(PushNotificationProvider::class.java).get() ?: DefaultPushNotificationProvider()
    }

    private val _provider: PushNotificationProvider
        get() = provider.value

    /**
     * Read from Apollo on every call, defaulting to false; while it is off, every startForeground
     * is preceded by stopForeground(true), which also removes the current notification.
     */
    private val isProcessPerfEnabled: Boolean
        get() = Apollo
            .getToggle("hhdriver_push_notification_process_perf", false)
            .allow()

    // -1: disconnected, 0: connecting, 1: connected
    fun updateState(state: Int, pushConnService: Service) {
        // Codes other than 0, 1 and -1 are treated like 0. Example: updateState(-1, s) while
        // DiPushCenter reports connected ends in the connected notification and an online
        // broadcast.
        when (state) {
            0 ->
                showConnectingNotification(pushConnService)
            1 ->
                showConnectedNotification(pushConnService)
            -1 ->
                showDisconnectedNotification(pushConnService)
            else -> showConnectingNotification(pushConnService)
        }
    }

    fun sendLinkStateOnline() {
        BroadcastUtil.sendBroadcast("action_link_state_online")
    }

    fun sendLinkStateOffline() {
        BroadcastUtil.sendBroadcast("action_link_state_offline")
    }

    private fun showConnectingNotification(pushConnService: Service) {
        // This method and showConnectedNotification hand off to each other based on isConnected(),
        // so the loop stops only once two consecutive calls return the same value.
        if (DiPushCenter.isConnected()) {
            showConnectedNotification(pushConnService)
            return
        }
        // A null notification skips the foreground call, but the offline broadcast below is still
        // sent.
        val connectingNotification = _provider.getConnectingNotification()
        try {
            connectingNotification?.let {
                startForegroundNotification(pushConnService, it, "showConnectingNotification")
            }
        } catch (e: Exception) {
            Tracker.getInstance().error("PushConnStateNotification", e)
            SpiDepsApi.error(TAG, "Failed to showConnectingNotification." + e.localizedMessage)
        }
        // Sent after the try block, so the broadcast goes out even when posting the notification
        // failed.
        sendLinkStateOffline()
    }

    private fun showConnectedNotification(pushConnService: Service) {
        if (!DiPushCenter.isConnected()) {
            showConnectingNotification(pushConnService)
            return
        }
        val connectedNotification = _provider.getConnectedNotification()
        try {
            connectedNotification?.let {
                startForegroundNotification(pushConnService, it, "showConnectedNotification")
            }
        } catch (e: Exception) {
            Tracker.getInstance().error("PushConnStateNotification", e)
            SpiDepsApi.error(TAG, "Failed to showConnectedNotification." + e.localizedMessage)
        }
        sendLinkStateOnline()
    }

    private fun showDisconnectedNotification(pushConnService: Service) {
        if (DiPushCenter.isConnected()) {
            showConnectedNotification(pushConnService)
            return
        }
        // Uses the provider's offline text, but sends the same offline broadcast as the connecting
        // path.
        val connectingNotification = _provider.getOfflineNotification()
        try {
            connectingNotification?.let {
                startForegroundNotification(pushConnService, it, "showDisconnectedNotification")
            }
        } catch (e: Exception) {
            Tracker.getInstance().error("PushConnStateNotification", e)
            SpiDepsApi.error(TAG, "Failed to showDisconnectedNotification." + e.localizedMessage)
        }
        sendLinkStateOffline()
    }

    private fun startForegroundNotification(
        service: Service, notification: Notification, source: String
    ) {
        if (!isProcessPerfEnabled) {
            SpiDepsApi.info(TAG, "$source: stopForeground")
            service.stopForeground(true)
        }
        SpiDepsApi.info(TAG, "$source: startForeground")
        try {
            // Android 14+ requires an explicit foreground service type
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // The data-sync type is always set; location, microphone and camera are OR'd in
                // only when that permission is granted. For example, fine location alone gives
                // DATA_SYNC or LOCATION.
                var foregroundServiceType = ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC

                if (ContextCompat.checkSelfPermission(
                        service.application, Manifest.permission.ACCESS_FINE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    foregroundServiceType = foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_LOCATION
                }
                if (ContextCompat.checkSelfPermission(
                        service.application, Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    foregroundServiceType = foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                }
                if (ContextCompat.checkSelfPermission(
                        service.application, Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    foregroundServiceType = foregroundServiceType or ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
                }

                service.startForeground(notificationId, notification, foregroundServiceType)
            } else {
                service.startForeground(notificationId, notification)
            }
        } catch (e: Exception) {
            // startForeground exceptions are logged here and not rethrown, so the callers' catch
            // blocks only see failures that occur before this try.
            Logger2.getInstance().error("startForeground exception = $e")
        }
    }

    companion object {
        private const val TAG = "PushNotification -> "

        @JvmStatic
        val notificationId = PushConnStateNotification::class.java.hashCode()

        @JvmStatic
        fun clearNotification() {
            NotificationUtil.cancelNotification(notificationId)
        }

    }
}
