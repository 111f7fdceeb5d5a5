/*
 * Receives the result of an asynchronous distance lookup, closes whichever progress UI is in use,
 * and reports one yes/no verdict to the optional listener. The progress UI is the dialog if one
 * was passed, otherwise the shared loading indicator. A failed lookup always reports false.
 */
package com.didi.sdk.foundation.map

import android.content.Context
import checkdistance.CheckResultListener
import com.didi.map.sug.business.data.POI
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.LoadingManager
import com.didi.sdk.business.api.Logger2
import distance.DistanceCallback

internal class DistanceCheckCallback(
    private val dialog: DialogServiceProvider.DialogService?,
    private val resultCallback: CheckResultListener?,
    private val checker: SugDistanceHook.DistanceChecker,
    private val context: Context?,
    private val poi: POI?
) : DistanceCallback {

    override fun onDistanceResult(distance: Int) {
        if (dialog != null) {
            dialog.dismiss()
        } else {
            LoadingManager.getInstance().dismissLoading()
        }
        // A missing validator, or a null answer from it, counts as not allowed, so the listener
        // receives false.
        resultCallback?.onCheckResult(
            checker.distanceValidator()?.isDistanceAllowed(
                context, distance, checker.checkOptions()
            ) ?: false
        )
    }

    override fun onFailure() {
        Logger2.getInstance()
            .error("Failed to check distance between " + checker.startLocation() + " and " + poi)
        if (dialog != null) {
            dialog.dismiss()
        } else {
            LoadingManager.getInstance().dismissLoading()
        }
        resultCallback?.onCheckResult(false)
    }
}
