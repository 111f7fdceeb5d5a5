/*
 * Runs one permission flow for subclasses, which supply the grant, denial and pre-request hooks.
 * requestPermission checks, in order, grant state, the rationale flag and the StatusListener
 * record before asking SystemPermissionChecker, and it records denials so later calls can return
 * early. showPermissionTips overlays a tips card on the window's decor view, and hideTips hides
 * that card when the system request answers or fails. showDialog builds a dialog of up to two
 * buttons through DialogService and maps the clicked button type back to a Runnable.
 */
package com.didi.sdk.foundation.permission.model

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.api.ConfigCenter
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.api.PermissionApi
import com.didi.sdk.business.api.PermissionApi.Permission
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.StatusListener
import com.didi.sdk.foundation.permission.SystemPermissionChecker
import com.didi.sdk.tools.widgets.KfTextView

abstract class AbsPermission : PermissionApi.Requester, PermissionApi.Handler {
    private fun hasRationalePermission(activity: FragmentActivity, permission: Permission): Boolean {
        // True when any of the permission's system permissions wants a rationale shown; an empty
        // permissions list gives false.
        val shouldShowRationale = permission.permissions.any { SystemPermissionChecker.helper.shouldShowRationale(activity, it) }
        return shouldShowRationale
    }

    abstract fun onPermissionGranted(activity: FragmentActivity, callback: PermissionApi.Callback?, permission: Permission)

    abstract fun onPermissionDenied(activity: FragmentActivity, callback: PermissionApi.Callback?, permission: Permission)

    /**
     * Called inside the try block just before the system request, so an exception thrown here is
     * reported as a denial.
     */
    abstract fun prepareRequest(activity: FragmentActivity, permission: Permission)

    open fun showDialog(
        activity: FragmentActivity,
        title: String? = null,
        content: String? = null,
        negativeBtn: String? = null,
        negativeClick: Runnable? = null,
        positiveBtn: String? = null,
        positiveClick: Runnable? = null,
        pageShowEvent: DialogInfo.TrackEvent? = null
    ): DialogFragment? {
        val dialogBuilder = DialogInfo.Builder().setTitle(title).setContent(content).setPageShowEvent(pageShowEvent)
        // The negative button is added before the positive one, with action 2; a null label leaves
        // that button out.
        negativeBtn?.let {
            dialogBuilder
                    .addButton(DialogInfo.DialogButtonInfo.Builder()
                            .setText(it)
                            .setAction(2)
                            .build())
        }
        positiveBtn?.let {
            dialogBuilder
                    .addButton(DialogInfo.DialogButtonInfo.Builder()
                            .setText(it)
                            .setAction(1)
                            .setHighlight(true)
                            .build())
        }
        // Only type 1 runs positiveClick; type 2 or any other value runs negativeClick. The result
        // is whatever DialogService returns, which may be null.
        return DialogService.getInstance().show(activity, dialogBuilder.build()) { type, _, _ -> invokeSelectedRunnable(positiveClick, negativeClick, type) }
    }

    private companion object {
        // Button type 1 is the positive button, anything else counts as negative.
        fun invokeSelectedRunnable(positiveClick: Runnable?, negativeClick: Runnable?, type: Int) {
            if (type == 1) {
                positiveClick?.run()
            } else {
                negativeClick?.run()
            }
        }
    }


    /**
     * Falls back to AppProvider's current activity; null from both makes callers skip the
     * pre-request hooks entirely.
     */
    private fun resolveActivity(activity: FragmentActivity?): FragmentActivity? {
        var result = activity
        if (result == null) {
            result = AppProvider.getInstance().currentFragmentActivity
            if (result == null) {

                return null
            }
        }

        return result
    }

    /**
     * Picks the hh card unless a switch config exists with value 1; a null config or value 0 gives
     * true.
     */
    private fun isHhLayout(): Boolean {
        val config = ConfigCenter.getInstance().getSwitchConfig()
        if (config != null && config.value == 1) {
            return false
        }
        return true
    }

    /**
     * Queues a retry only when isNeedQueue is set, but shows the desc tip in either case.
     */
    fun handleDeniedPermission(activity: FragmentActivity, permission: Permission, callback: PermissionApi.Callback?) {
        if (permission.isNeedQueue) {
            SystemPermissionChecker.helper.queuePermissionRequest(activity, permission, callback)
        }
        StatusListener.showTips(activity, permission.desc)
    }

    /**
     * Returns 0 only when the permission is already held; every other path returns -1, including a
     * system request still in flight, whose real outcome arrives later through the hooks.
     */
    override fun requestPermission(activity: FragmentActivity, permission: Permission, callback: PermissionApi.Callback?): Int {
        if (SystemPermissionChecker.helper.hasPermissions(null, permission.permissions)) {
            onPermissionGranted(activity, callback, permission)
            return 0
        }
        // A rationale case is denied at once and recorded without prompting the system dialog.
        if (hasRationalePermission(activity, permission)) {

            onPermissionDenied(activity, callback, permission)
            StatusListener.record(permission)
            return -1
        }

        // A permission recorded by an earlier denial is refused without prompting unless
        // isDontAskAgain is set; for example, after one system denial, a second call with
        // isDontAskAgain false returns -1 here.
        if (!permission.isDontAskAgain && StatusListener.isRecorded(permission)) {

            onPermissionDenied(activity, callback, permission)
            StatusListener.record(permission)
            return -1
        }

        try {
            prepareRequest(activity, permission)
            // Both branches hide the tips card first; on denial, the record is written before the
            // subclass hook runs so the hook already sees it.
            SystemPermissionChecker.helper.requestPermission(activity, permission, object : PermissionApi.Callback {
                override fun onGranted(permission: Permission) {
                    hideTips(activity)
                    onPermissionGranted(activity, callback, permission)
                }

                override fun onDenied(permission: Permission) {
                    hideTips(activity)
                    StatusListener.record(permission)
                    onPermissionDenied(activity, callback, permission)
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            hideTips(activity)
            onPermissionDenied(activity, callback, permission)
        }
        return -1
    }

    /**
     * With isPreRequest set, the result goes to the subclass hooks with a null callback and the
     * listener is ignored; otherwise only the listener hears it.
     */
    override fun handlePermission(activity: FragmentActivity?, permission: Permission, isPreRequest: Boolean, listener: PermissionApi.Listener?) {
        val isGranted = SystemPermissionChecker.helper.hasPermissions(null, permission.permissions)
        if (isPreRequest) {
            val visibleActivity = resolveActivity(activity)
            visibleActivity?.let {
                if (isGranted) {
                    onPermissionGranted(it, callback = null, permission = permission)
                } else {
                    onPermissionDenied(it, callback = null, permission = permission)
                }
            }
        } else {
            if (isGranted) {
                listener?.onGranted(permission)
            } else {
                listener?.onDenied(permission)
            }
        }

    }

    /**
     * Same routing as handlePermission, but the grant state is returned whatever isPreRequest is.
     */
    override fun checkPermission(activity: FragmentActivity?, permission: Permission, isPreRequest: Boolean): Boolean {
        val isGranted = SystemPermissionChecker.helper.hasPermissions(null, permission.permissions)
        if (isPreRequest) {
            val visibleActivity = resolveActivity(activity)
            visibleActivity?.let {
                if (isGranted) {
                    onPermissionGranted(it, callback = null, permission = permission)
                } else {
                    onPermissionDenied(it, callback = null, permission = permission)
                }
            }
        }
        return isGranted
    }

    /**
     * Does nothing unless the decor view is a FrameLayout.
     */
    fun showPermissionTips(activity: FragmentActivity, title: String, content: String) {
        val win = activity.window.decorView
        var root: FrameLayout? = null
        if (win is FrameLayout) {
            root = win
        }
        root?.let {
            val layoutId = if (isHhLayout()) {
                R.layout.hh_layout_permission_tips_card
            } else {
                R.layout.kf_layout_permission_tips_card
            }
            // An existing card is reused so repeated calls do not stack cards; the chosen layout
            // only matters when nothing is found.
            var tipsContainer = it.findViewById<View>(R.id.permissionTips)
            if (tipsContainer == null) {
                tipsContainer = LayoutInflater.from(activity).inflate(layoutId, it, true)
            }
            tipsContainer.findViewById<KfTextView>(R.id.permissionTipsTitleView).text = title
            tipsContainer.findViewById<KfTextView>(R.id.permissionTipsContentView).text = content
            tipsContainer.visibility = View.VISIBLE
        }
    }

    /**
     * A no-op when no card has been shown or the decor view is not a FrameLayout; GONE also frees
     * the card's space in layout.
     */
    fun hideTips(activity: FragmentActivity) {
        val win = activity.window.decorView
        var root: FrameLayout? = null
        if (win is FrameLayout) {
            root = win
        }

        root?.let {
            val tipsLayout = it.findViewById<View>(R.id.permissionTips)
            tipsLayout?.let {
                tipsLayout?.visibility = View.GONE
            }

        }
    }
}
