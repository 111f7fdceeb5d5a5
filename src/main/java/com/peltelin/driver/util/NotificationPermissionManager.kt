/*
 * Asks for the Android notification permission, but not again within 30 days of a denial. It
 * checks four conditions in order: API level 33 or higher, the business switch, whether the
 * permission is already granted, and how long ago the last denial was. Only when all four pass
 * does it ask through PermissionHelper. A denial stores the current time in the permission storage
 * route. A grant only logs and leaves the stored time unchanged.
 */
package com.peltelin.driver.util

import android.os.Build
import com.didi.sdk.business.api.BusinessSwitchHolder
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.PermissionContract
import com.didi.sdk.business.api.PermissionHelper
import com.didi.sdk.business.api.RouteManager
import com.didi.sdk.foundation.tools.PermissionUtils

object NotificationPermissionManager {
    private const val KEY_TIME_NOTIFICATION = "notification_local_time"
    /**
     * This is 30 days in milliseconds, which is 2592000000. That is above the Int maximum, so the
     * 1000L operand makes the product a Long.
     */
    private const val EXPIRED_DURATION_NOTIFICATION = 30 * 24 * 60 * 60 * 1000L
    private val permissionStorage =
        RouteManager.getInstance().getRoute("permission_storage_control")
    const val TAG = "MainPermissionManager -> "

    @JvmStatic
    fun requestNotificationPermission() {
        // Below API 33 there is no runtime notification permission to ask for.
        if (Build.VERSION.SDK_INT < 33) {
            return
        }
        if (!BusinessSwitchHolder.notificationPermission().get()) {
            return;
        }
        if (PermissionUtils.hasNotificationPermission()) {
            return
        }
        val currentTimeMillis = System.currentTimeMillis()
        // A value of 0 means no denial is stored. A denial 10 days ago gives 864000000, which is
        // less than the window, so the method returns.
        val lastDeniedTime = getNotificationTime()
        // Do not ask again within the expiry window after a denial
        if (lastDeniedTime > 0 && currentTimeMillis - lastDeniedTime < EXPIRED_DURATION_NOTIFICATION) {
            return
        }
        PermissionHelper.getInstance()
            .requestPermission(
                PermissionHelper.getInstance().getPermissionConfig().getNotificationPermission(),
                object : PermissionContract.Callback {
                    override fun onPermissionDenied(permissionResult: PermissionContract.Result?) {
                        setNotificationTime(System.currentTimeMillis())
                        Logger2.getInstance().info(TAG, "notification permission：onPermissionDenied")
                    }

                    override fun onPermissionGranted(permissionResult: PermissionContract.Result?) {
                        Logger2.getInstance().info(TAG, "notification permission：onPermissionGranted")
                    }
                })
    }


    /**
     * This returns 0 until a denial has been stored.
     */
    private fun getNotificationTime() = permissionStorage.getLong(KEY_TIME_NOTIFICATION, 0)

    private fun setNotificationTime(time: Long) {
        permissionStorage.putLong(KEY_TIME_NOTIFICATION, time)
    }

}
