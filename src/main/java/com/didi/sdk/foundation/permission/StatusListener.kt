package com.didi.sdk.foundation.permission

import android.content.Context
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.PermissionApi.Permission
import com.didi.sdk.business.api.RouteManager
import com.didi.sdk.business.api.ToastManager
import com.didi.sdk.business.api.Tracker

/**
 * Keeps which permission groups the driver has denied (in the "permission_storage_control"
 * storage, so a denial outlives the process), reports denials and shows the tip for a denied group.
 */
object StatusListener {
    private const val TAG = "PermissionStatus"
    private val storage get() = RouteManager.getInstance().getRoute("permission_storage_control")

    private fun key(permission: Permission) = "denied_" + permission.permissions.sorted().joinToString(",")

    @JvmStatic
    fun onPermissionDenied(permission: Permission) {
        Logger2.getInstance().info(TAG, "denied: " + permission.permissions.joinToString())
        Tracker.getInstance().trackEvent("permission_denied", mapOf("permissions" to permission.permissions.joinToString()))
    }

    /** Records the group as denied now. */
    @JvmStatic
    fun record(permission: Permission) {
        storage.putLong(key(permission), System.currentTimeMillis())
    }

    @JvmStatic
    fun isRecorded(permission: Permission): Boolean = storage.getLong(key(permission), 0) > 0

    /** Tells the driver why the group is needed; an empty description shows nothing. */
    @JvmStatic
    fun showTips(context: Context, desc: String?) {
        if (!desc.isNullOrEmpty()) ToastManager.getInstance().showToast(desc)
    }
}
