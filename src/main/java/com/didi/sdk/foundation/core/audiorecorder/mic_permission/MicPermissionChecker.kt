package com.didi.sdk.foundation.core.audiorecorder.mic_permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckCallback
import com.didi.sdk.foundation.core.audiorecorder.api.MicPermissionCheckScene
import com.didi.sdk.foundation.core.audiorecorder.delegate.BizViewServiceDelegate

/**
 * Checks the microphone permission. Where a request finds it denied, it shows the scene's tips
 * dialog, whose "去设置" opens the app's system settings page, where the driver grants it.
 * Each result goes to the caller's callback and to every listener of permission changes.
 */
internal class MicPermissionChecker(
    private val viewDelegate: BizViewServiceDelegate,
    private val activityProvider: () -> FragmentActivity?,
    private val listeners: Set<MicPermissionCheckCallback>
) {

    @IntDef(
        MicPermissionCheckScene.DEFAULT, MicPermissionCheckScene.TRIP_CHECK,
        MicPermissionCheckScene.START_OFF, MicPermissionCheckScene.AUTO_END_OFF
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class InternalMicPermisCheckScene

    companion object {
        @JvmStatic
        fun getSceneDesc(@InternalMicPermisCheckScene scene: Int): String = when (scene) {
            MicPermissionCheckScene.TRIP_CHECK -> "行程中检查"
            MicPermissionCheckScene.START_OFF -> "出车"
            MicPermissionCheckScene.AUTO_END_OFF -> "自动收车"
            else -> "默认"
        }

        @JvmStatic
        fun isGranted(context: Context): Boolean = ContextCompat.checkSelfPermission(
            context, Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun check(@InternalMicPermisCheckScene scene: Int, callback: MicPermissionCheckCallback?): Boolean {
        val granted = isGranted(AudioRecordBizHolder.appContext)
        AudioRecordBizHolder.logger().log("MicPermissionChecker -> ${getSceneDesc(scene)}: granted = $granted")
        callback?.onMicPermissionResult(granted)
        listeners.forEach { it.onMicPermissionResult(granted) }
        return granted
    }

    fun request(@InternalMicPermisCheckScene scene: Int, activity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        if (!check(scene, callback)) {
            showDialog(scene, activity, null)
        }
    }

    fun showDialog(@InternalMicPermisCheckScene scene: Int, activity: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        val page = activity ?: activityProvider() ?: return
        val goSettings = Runnable {
            page.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", page.packageName, null))
            )
            callback?.onMicPermissionResult(false)
        }
        when (scene) {
            MicPermissionCheckScene.TRIP_CHECK -> viewDelegate.showTripCheckDialog(page, scene, goSettings)
            MicPermissionCheckScene.START_OFF -> viewDelegate.showStartOffDialog(page, scene, goSettings)
            MicPermissionCheckScene.AUTO_END_OFF -> viewDelegate.showAutoEndOffDialog(page, scene, goSettings)
            else -> viewDelegate.showDefaultDialog(page, scene, goSettings)
        }
    }
}
