/*
 * Shows the hot-map navigation and destination dialogs and turns a pressed button's action code
 * into a navigation start through MapNavigationService. The nav dialog runs on
 * HotMapDialogFragment and sends its result to handleNavDialogResult and its dismissal to
 * notifyDialogDismissed. The destination dialog runs through DialogService and sends its result to
 * handleDestDialogResult. Action 1 is the accept button in both dialog infos, and action 2 is the
 * refuse button of the nav dialog. Accepting the nav dialog hands navigation to a
 * StartOffListener, which waits for an online-state start-off event.
 */
package com.didi.sdk.business.core.hotmap.util

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.MapNavigationService
import com.didi.sdk.business.api.MapServiceProvider.MapNavInfo
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.hotmap.R
import app.hotmap.HotMapService
import dialog.hotmap.HotMapDialogFragment

object HotMapNavigateHelper {
    /**
     * Action 1 defers navigation and calls onDestroy. Any other action, such as 2 from the refuse
     * button, navigates at once and calls onCreate.
     */
    fun handleNavDialogResult(
        navInterceptDialogListener: HotMapService.TabCallbacks?,
        activity: FragmentActivity,
        navInfo: MapNavInfo?,
        action: Int,
        dialogId: Int,
        extraInfo: String,
    ) {
        if (action == 1) {
            // Navigation starts only once going offline has begun
            StartOffListener().registerStartOffListener {
                startNavigation(activity, navInfo)
            }
            // This runs right after registration and does not wait for the start-off callback.
            navInterceptDialogListener?.onDestroy()
        } else {
            startNavigation(activity, navInfo)
            navInterceptDialogListener?.onCreate()
        }
    }

    /**
     * Only action 1 navigates and calls start on the lifecycle. Any other action leaves both
     * untouched.
     */
    fun handleDestDialogResult(
        activity: FragmentActivity,
        navInfo: MapNavInfo?,
        lifecycle: HotMapService.Lifecycle?,
        action: Int,
        dialogId: Int,
        extraInfo: String,
    ) {
        if (action == 1) {
            startNavigation(activity, navInfo)
            lifecycle?.start()
        }
    }

    fun notifyDialogDismissed(navInterceptDialogListener: HotMapService.TabCallbacks?) {
        navInterceptDialogListener?.onPause()
    }

    /**
     * The refuse button (action 2) keeps the dialog open, while the accept button (action 1)
     * dismisses it. These codes must match the checks in handleNavDialogResult.
     */
    fun buildNavDialogInfo(context: Context): DialogServiceProvider.DialogInfo {
        return DialogServiceProvider.DialogInfo.Builder()
            .setType(1)
            .setIcon(R.drawable.hh_hotmapv2_icon_block_nav_order)
            .setTitle(context.resources.getString(R.string.hh_hotmapv2_block_nav_dialog_title))
            .setStyle(1)
            .setCancelable(true)
            .addButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                .setAction(2)
                .setDismissOnClick(false)
                .setText(context.resources.getString(R.string.hh_hotmapv2_dialog_content_on_refuse))
                .build()
            )
            .addButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                .setAction(1)
                .setDismissOnClick(true)
                .setText(context.resources.getString(R.string.hh_hotmapv2_dialog_content_on_access))
                .build())
            .build()
    }

    /**
     * Has a single accept button with action 1, the only action handleDestDialogResult reacts to.
     */
    fun buildDestDialogInfo(context: Context): DialogServiceProvider.DialogInfo {
        return DialogServiceProvider.DialogInfo.Builder()
            .setType(1)
            .setTitle(context.resources.getString(R.string.hh_hotmapv2_dest_name_dialog_content))
            .setStyle(1)
            .addButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .setAction(1)
                    .setDismissOnClick(true)
                    .setText(context.resources.getString(R.string.hh_hotmapv2_dest_name_dialog_on_access))
                    .build()
            )
            .build()
    }

    /**
     * The activity may be null here and is passed to the navigation service unchanged.
     */
    fun startNavigation(activity: FragmentActivity?, navInfo: MapNavInfo?) {
        MapNavigationService.getInstance().navigate(activity, navInfo)
    }

    fun showDestInterceptDialog(
        activity: FragmentActivity,
        navInfo: MapNavInfo?,
        destInterceptDialogListener: HotMapService.Lifecycle?
    ) {
        // The result lambda captures activity and navInfo, so the navigation uses the values given
        // when the dialog was shown.
        DialogService.getInstance().show(activity, buildDestDialogInfo(activity)) { action, dialogId, extraInfo ->
            handleDestDialogResult(activity, navInfo, destInterceptDialogListener, action, dialogId, extraInfo)
        }
        // stop is called as soon as the dialog is shown, before any result. An accept result later
        // calls start.
        destInterceptDialogListener?.stop()
    }

    fun showNavDialog(
        activity: FragmentActivity,
        navInfo: MapNavInfo?,
        navInterceptDialogListener: HotMapService.TabCallbacks?
    ) {
        val dialog = HotMapDialogFragment(buildNavDialogInfo(activity))
        dialog.setResultListener { action, dialogId, extraInfo ->
            handleNavDialogResult(navInterceptDialogListener, activity, navInfo, action, dialogId, extraInfo)
        }
        dialog.setDismissListener {
            notifyDialogDismissed(navInterceptDialogListener)
        }
        dialog.show(activity)
        // onResume follows show, and the dismiss listener calls onPause when the dialog closes.
        navInterceptDialogListener?.onResume()
    }

    /**
     * Acts as a one-shot listener: any of the four state callbacks removes it from the service,
     * but only onStartOff runs the stored callback.
     */
    class StartOffListener: OnlineStateBusinessServiceProvider.OnlineStateListener2 {

        private var mStartOffSucceedListener: (() -> Unit)? = null

        fun registerStartOffListener(startOffSucceedListener: () -> Unit) {
            mStartOffSucceedListener = startOffSucceedListener
            // Added before refresh, so any state callback that refresh produces reaches this
            // listener.
            OnlineStateBusinessService.getInstance().addListener(this)
            OnlineStateBusinessService.getInstance().refresh()
        }

        override fun onStartOn(triggeredBySetOnline: Boolean) {
            OnlineStateBusinessService.getInstance().removeListener(this)
        }

        override fun onEndOn(triggeredBySetOnline: Boolean) {
            OnlineStateBusinessService.getInstance().removeListener(this)
        }

        override fun onEndOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
            OnlineStateBusinessService.getInstance().removeListener(this)
        }

        override fun onStartOff(triggeredBySetOnline: Boolean, extras: Bundle?) {
            // The callback runs before removal. Each registration in handleNavDialogResult uses a
            // new instance, so the field holds only that callback.
            mStartOffSucceedListener?.invoke()
            OnlineStateBusinessService.getInstance().removeListener(this)
        }

    }
}
