/*
 * Shows microphone-permission prompts through a business view service that a supplier provides: a
 * float card, four tips dialogs and toasts. The supplier is called again on every request, and
 * when it yields null nothing is shown and the dialog and card methods return null. All four
 * dialogs go through showDialog, which logs, fills in the shared title and button texts, reports
 * each click and whether the dialog appeared to the permission event listener, and then runs the
 * caller's callback. Only the trip dialog also posts a shared timeout task, which either of its
 * buttons removes.
 */
package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordBizHolder
import com.didi.sdk.foundation.core.audiorecorder.R
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.tools.utils.Schedulers

/**
 * The supplier is invoked on each call rather than cached, so the service can appear or change
 * between calls.
 */
internal class BizViewServiceDelegate(
    private val acquireBizViewService:
            () -> AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService?
) {

    companion object {
        /**
         * 3 * 60 * 1000 = 180000 ms, so the trip timeout fires three minutes after the dialog is
         * requested.
         */
        const val TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS = 3 * 60 * 1000L
    }

    fun createPermissionFloatCard(
        context: Context
    ): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizPermissionFloatCardView? {
        // The log in also runs even when the result is null, so a missing service or card is
        // logged as null.
        return acquireBizViewService.invoke()?.createPermissionFloatCardView(context).also {
            AudioRecordBizHolder.logger().log("BizViewServiceDelegate -> 创建麦克风权限申请提示卡片组件：${it}")
        }
    }

    fun showTripCheckDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog? {
        val resources = curPage.resources
        val content: String = resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_trip_check)

        //设置定时器进行超时取消处理
        Schedulers.postDelayed(
            tripDialogTimeoutTask,
            TRIP_TIPS_DIALOG_TIMEOUT_DURATION_IN_MILLIS
        )
        // The timeout is posted before the dialog is requested, so it is pending even if
        // showDialog returns null.
        return showDialog(curPage, scene, content, {
            // Either button removes the pending timeout, so onTripTipsDialogTimeout fires only if
            // neither button is clicked within 180000 ms.
            Schedulers.removeCallbacks(tripDialogTimeoutTask)
            positiveBtnClickListener?.run()
        }) {
            Schedulers.removeCallbacks(tripDialogTimeoutTask)
        }
    }

    fun showDefaultDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog? {
        val content = curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_default)
        // No negative callback is passed, so "取消" only logs and reports a false click.
        return showDialog(curPage, scene, content, { positiveBtnClickListener?.run() })
    }

    fun showStartOffDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog? {
        val content = curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_start_off)
        return showDialog(curPage, scene, content, { positiveBtnClickListener?.run() })
    }

    fun showAutoEndOffDialog(
        curPage: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        positiveBtnClickListener: Runnable? = null
    ): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog? {
        val content = curPage.resources.getString(R.string.hh_mic_permission_tips_dialog_content_for_auto_end_off)
        return showDialog(curPage, scene, content, { positiveBtnClickListener?.run() })
    }

    private fun showDialog(
        activity: FragmentActivity,
        @MicPermissionChecker.InternalMicPermisCheckScene scene: Int,
        content: String,
        positiveBtnClickCallback: Runnable?,
        negativeBtnClickCallback: Runnable? = null
    ): AudioRecordServiceConfig.AudioRecordBizManagers.BizViewService.BizDialog? {
        val resources = activity.resources
        // The scene is turned into a description only for the log and click messages, and is
        // passed as it is to the listener.
        AudioRecordBizHolder.logger().log("BizViewServiceDelegate -> 展示${MicPermissionChecker.getSceneDesc(scene)}-麦克风权限提醒弹窗")
        // Both button handlers report the click with a flag: true for "去设置" and false for "取消".
        // Each handler then runs its own callback.
        return acquireBizViewService.invoke()?.showPermissionDialog(
            activity,
            resources.getString(R.string.hh_mic_permission_tips_dialog_title),
            content,
            resources.getString(R.string.hh_mic_permission_tips_dialog_btn_go_settings),
            {
                AudioRecordBizHolder.logger().log("BizViewServiceDelegate -> ${MicPermissionChecker.getSceneDesc(scene)}-麦克风权限提醒弹窗“去设置”按钮点击")
                AudioRecordBizHolder.permissionEventListener().onTipsDialogBtnClick(scene, true)
                positiveBtnClickCallback?.run()
            },
            resources.getString(R.string.hh_mic_permission_tips_dialog_btn_cancel),
            {
                AudioRecordBizHolder.logger().log("BizViewServiceDelegate -> ${MicPermissionChecker.getSceneDesc(scene)}-麦克风权限提醒弹窗“取消”按钮点击")
                AudioRecordBizHolder.permissionEventListener().onTipsDialogBtnClick(scene, false)
                negativeBtnClickCallback?.run()
            }
        ).also {
            // it != null tells the listener whether the service produced a dialog; when it did
            // not, neither click handler can run.
            AudioRecordBizHolder.permissionEventListener().onTipsDialogShow(scene, it != null)
        }
    }

    fun showToast(msg: String) {
        // When the supplier returns null, the message is dropped without any log.
        acquireBizViewService.invoke()?.showToast(msg)
    }

    /**
     * The same instance is passed to both postDelayed and removeCallbacks, so a cancel targets
     * exactly the task that was queued.
     */
    private val tripDialogTimeoutTask = Runnable {
        AudioRecordBizHolder.permissionEventListener().onTripTipsDialogTimeout()
    }
}
