package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import app.annotation.RuntimeTypeMarker

/** The notifications shown for the push connection's states; null shows none. */
@RuntimeTypeMarker
interface PushNotificationProvider {

    fun getConnectedNotification(): Notification?

    fun getOfflineNotification(): Notification?

    fun getConnectingNotification(): Notification?
}
