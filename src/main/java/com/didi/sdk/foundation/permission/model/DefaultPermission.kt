package com.didi.sdk.foundation.permission.model

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionApi
import com.didi.sdk.business.api.PermissionApi.Permission
import com.didi.sdk.foundation.permission.R

/**
 * The app's permission policy: the tips card while the system asks, and on a denial the tip and an
 * explanation dialog that can open the app's settings.
 */
class DefaultPermission : AbsPermission() {

    override fun prepareRequest(activity: FragmentActivity, permission: Permission) {
        showPermissionTips(activity, activity.getString(R.string.device_permission_tips_title), permission.desc)
    }

    override fun onPermissionGranted(activity: FragmentActivity, callback: PermissionApi.Callback?, permission: Permission) {
        callback?.onGranted(permission)
    }

    override fun onPermissionDenied(activity: FragmentActivity, callback: PermissionApi.Callback?, permission: Permission) {
        handleDeniedPermission(activity, permission, callback)
        showDialog(
            activity,
            title = activity.getString(R.string.device_permission_tips_title),
            content = permission.desc,
            negativeBtn = activity.getString(R.string.device_permission_cancel),
            negativeClick = { callback?.onDenied(permission) },
            positiveBtn = activity.getString(R.string.device_permission_settings),
            positiveClick = {
                activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
                callback?.onDenied(permission)
            }
        )
    }
}
