/*
 * Brings this app's foreground task back to the front while the app is in the background. Each
 * bring method takes the activity that ToolsFacade.impl reports as foreground. If there is none,
 * it logs and stops; otherwise it asks ActivityManager to move that activity's task to the front.
 * The two bring methods differ only in which context and logger they use.
 * bringAppToFrontIfBackground adds a foreground check before it delegates.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.tools.utils.ActivityUtils
import com.peltelin.driver.util.SystemServices

class AppUtil {
    companion object {

        /**
         * 后台自动拉起activity
         */
        @JvmStatic
        fun bringActivityToFront(context: Context) {
            val activity =  ToolsFacade.impl.foregroundActivity
            if (activity == null) {
                Logger2.getInstance().warn(
                    "bringActivityToFront fail"
                )
                return
            }
            // Any exception, such as a SecurityException from moveTaskToFront, is logged and
            // swallowed, and callers get no result back.
            try {
                val am = SystemServices.getSystemService(
                    context.applicationContext,
                    Context.ACTIVITY_SERVICE
                ) as ActivityManager
                // MOVE_TASK_WITH_HOME places the home screen behind the task, so backing out of
                // the task returns to home.
                am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                Logger2.getInstance().error("AppUtil", "failed to bringActivityToFront. ", e)
            }
        }

        /**
         * 后台自动拉起activity
         */
        @JvmStatic
        fun bringCurrentActivityToFront() {
            val toolsFacadeImpl = ToolsFacade.impl
            val activity = toolsFacadeImpl.foregroundActivity
            if (activity == null) {
                toolsFacadeImpl.logErrorMessage("bringActivityToFront fail")
                return
            }
            try {
                val am = SystemServices.getSystemService(
                    toolsFacadeImpl.appContext,
                    Context.ACTIVITY_SERVICE
                ) as ActivityManager
                am.moveTaskToFront(activity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (e: Exception) {
                // Unlike bringActivityToFront, this path logs the failure at debug level through
                // ToolsFacade.
                toolsFacadeImpl.logDebug("AppUtil failed to bringActivityToFront. ", e)
            }
        }


        /**
         * APP不在前台时，将其拉到前台
         */
        @JvmStatic
        fun bringAppToFrontIfBackground() {
            val context = ToolsFacade.impl.appContext
            // When the app is already in the foreground, no task is moved.
            if (!ActivityUtils.instance.isAppForeground(context)) {
                bringActivityToFront(context)
            }
        }

    }
}
