/*
 * Supplies the notifications shown for the connected, offline and connecting push link states.
 * Each getter uses text from the push service's config when that text is non-empty, and otherwise
 * falls back to a bundled string resource. The config is read again on every call, so a change to
 * it applies to the next notification built.
 */
package com.didi.sdk.foundation.push.didi.notification

import android.app.Notification
import com.didi.sdk.foundation.push.R
import com.didi.sdk.foundation.tools.NotificationUtil
import com.didi.sdk.tools.utils.TextUtil
import app.push.api.PushConfig
import push.PushServiceFacade

open class DefaultPushNotificationProvider : PushNotificationProvider {

    /**
     * Null when the facade has no config, holder or push info; each getter then takes its resource
     * fallback.
     */
    private val pushInfo: PushConfig.PushInfo?
        get() = PushServiceFacade.getInstance().config?.pushInfoHolder?.pushInfo

    override fun getConnectedNotification(): Notification? {
        val info = pushInfo
        // The !! is reached only after TextUtil.isEmpty reported the content as non-empty, so this
        // depends on isEmpty counting null as empty.
        return if (!TextUtil.isEmpty(info?.connectedContent)) {
            NotificationUtil.buildNotification(info?.connectedContent!!, false)
        } else {
            NotificationUtil.buildNotification(R.string.push_notification_connected_content, false)
        }
    }

    override fun getOfflineNotification(): Notification? {
        val info = pushInfo
        return if (!TextUtil.isEmpty(info?.offlineContent)) {
            NotificationUtil.buildNotification(info?.offlineContent!!, false)
        } else {
            NotificationUtil.buildNotification(R.string.push_notification_offline_content, false)
        }
    }

    override fun getConnectingNotification(): Notification? {
        val info = pushInfo
        return if (!TextUtil.isEmpty(info?.connectingContent)) {
            NotificationUtil.buildNotification(info?.connectingContent!!, false)
        } else {
            NotificationUtil.buildNotification(R.string.push_notification_connecting_content, false)
        }
    }
}
