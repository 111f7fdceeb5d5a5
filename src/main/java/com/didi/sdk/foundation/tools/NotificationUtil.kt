package com.didi.sdk.foundation.tools

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.StringRes
import com.didi.sdk.business.api.AppProvider

/** Builds and cancels the app's status-bar notifications, on the app's own channel. */
object NotificationUtil {

    private const val CHANNEL_ID = "driver_default"

    private fun context(): Context = AppProvider.getInstance().appContext

    private fun manager() = context().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** A notification titled with the app's name and showing the text. */
    @JvmStatic
    fun buildNotification(text: String, autoCancel: Boolean): Notification {
        val context = context()
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager().createNotificationChannel(
                NotificationChannel(CHANNEL_ID, context.applicationInfo.loadLabel(context.packageManager), NotificationManager.IMPORTANCE_LOW)
            )
            Notification.Builder(context, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            Notification.Builder(context)
        }
        return builder
            .setSmallIcon(android.R.drawable.stat_notify_sync)
            .setContentTitle(context.applicationInfo.loadLabel(context.packageManager))
            .setContentText(text)
            .setAutoCancel(autoCancel)
            .build()
    }

    @JvmStatic
    fun buildNotification(@StringRes text: Int, autoCancel: Boolean): Notification =
        buildNotification(context().getString(text), autoCancel)

    @JvmStatic
    fun cancelNotification(id: Int) {
        manager().cancel(id)
    }
}
