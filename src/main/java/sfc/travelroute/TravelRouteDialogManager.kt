/*
 * Loads route data for a trip and shows it as one route dialog on the current top activity.
 * queryRoute shows a loading indicator, sends the request and dismisses the indicator on both the
 * success and error callbacks. A response with errno 0 and a route model is passed to
 * showDialogFor; any other result shows the response's error message as a toast. dialogFragment
 * holds the dialog being shown. It is cleared by dismissDialog or by the fragment's dismiss
 * listener, and while it is still showing, new dialogs are refused.
 */
package sfc.travelroute

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.AppProvider
import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.Logger2
import com.didi.sdk.business.api.ToastManager
import com.didi.sdk.business.core.sfc.pre.model.SFCQueryRouteResponse
import com.didi.sdk.business.core.sfc.pre.model.SFCRouteDialogModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.utils.TextUtil
import routedialog.RouteDialogFragment
import sfc.travel.SfcTravelRequests

object TravelRouteDialogManager {
    const val LOG_TAG: String = "TravelRouteDialogManager -> "
    /**
     * Set only after a dialog has been shown, so a non-null value normally means a dialog is on
     * screen.
     */
    private var dialogFragment: RouteDialogFragment? = null

    @JvmStatic
    fun queryRoute(travelId: String?) {
        // Null or empty ids return before the loading indicator or request, so there is nothing to
        // dismiss later.
        if (TextUtil.isEmpty(travelId)) {
            return
        }
        LoadingManager.getInstance().showLoading()
        SfcTravelRequests().queryRoute(
            travelId,
            object : NetRequestCallback<SFCQueryRouteResponse> {
                override fun onReceiveResponse(type: String?, data: SFCQueryRouteResponse?) {
                    LoadingManager.getInstance().dismissLoading()
                    // Both conditions are needed: errno 0 without a route model still ends in the
                    // toast branch.
                    if (data?.getRouteDialogModel() != null && data.errno == 0) {
                        // travelId passed the emptiness check above, so toString yields the real
                        // id here.
                        showDialogFor(travelId.toString(), data.getRouteDialogModel())
                    } else {
                        ToastManager.getInstance().showToast(
                            data?.errmsg
                        )
                    }
                }

                override fun onReceiveError(type: String?, data: BaseNetResponse?) {
                    LoadingManager.getInstance().dismissLoading()
                    ToastManager.getInstance().showToast(
                        data?.errmsg
                    )
                }
            })
    }

    @JvmStatic
    fun dismissDialog() {
        // Only a dialog that is showing gets dismissed and cleared; a stored reference that is not
        // showing is left as it is.
        if (dialogFragment != null && dialogFragment?.isShowing() == true) {
            dialogFragment?.dismiss()
            dialogFragment = null
        }
    }

    private fun showDialogFor(travelId: String, model: SFCRouteDialogModel) {
        // Local copy of the mutable property allows smart casts in the checks below.
        var dialogFragment = dialogFragment
        // A second successful query while a dialog is up is only logged, so two route dialogs
        // never stack.
        if (dialogFragment != null && dialogFragment.isShowing()) {
            Logger2.getInstance().info(
                LOG_TAG,
                "HomeDmcCenterDialogFragment isShowing"
            )
            return
        }
        val topActivity: Activity? = AppProvider.getInstance().getTopActivity()
        if (ActivityUtils.isActivityInvalid(topActivity)) {
            Logger2.getInstance().info(
                LOG_TAG,
                "HomeDmcCenterDialogFragment topActivity is illegal"
            )
            return
        }
        // A top activity that is not a FragmentActivity yields a null manager and takes the early
        // return below.
        val topFragmentActivity: FragmentActivity? = if (topActivity is FragmentActivity) topActivity as FragmentActivity? else null
        val fragmentManager = topFragmentActivity?.getSupportFragmentManager()
        if (fragmentManager == null) {
            Logger2.getInstance().info(
                LOG_TAG,
                "HomeDmcCenterDialogFragment topActivity not is FragmentActivity, or fragmentManager == null"
            )
            return
        }
        dialogFragment = RouteDialogFragment.newInstance(travelId, model)
        // Listener is attached before showDialog so that a dismissal right after showing still
        // resets the field.
        dialogFragment.setDismissListener(object : RouteDialogFragment.OnDismissListener {
            override fun onDismiss() {
                // Drop the reference so a later query can show a new dialog
                this@TravelRouteDialogManager.dialogFragment = null
            }
        })
        dialogFragment.showDialog(fragmentManager)
        // Field is written only after showDialog, so the failed paths above leave any earlier
        // value unchanged.
        this.dialogFragment = dialogFragment
    }
}
