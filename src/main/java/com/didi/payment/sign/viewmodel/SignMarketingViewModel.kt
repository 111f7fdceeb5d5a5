package com.didi.payment.sign.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.didi.payment.sign.server.bean.SignSucDialogResponse
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.annotation.Path
import com.didichuxing.foundation.rpc.annotation.QueryParameter
import com.didichuxing.foundation.rpc.annotation.TargetThread
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.kf.universal.base.http.HttpHelper
import com.kf.universal.base.http.HttpManager
import java.io.IOException

/**
 * Asks the pay server for the reward that follows a successful signing; an answer with a link is
 * handed on, no link or a failure is only logged.
 */
class SignMarketingViewModel(application: Application) : AndroidViewModel(application) {

    interface SignRewardService : RpcService {
        @Path("/sign/reward")
        fun querySignReward(
            @QueryParameter("") params: Map<String, Any?>?,
            @TargetThread(ThreadType.MAIN) callback: RpcService.Callback<SignSucDialogResponse>
        )
    }

    fun requestSignReward(requestParams: HashMap<String, Any?>?, onReward: (SignSucDialogResponse) -> Unit) {
        val context = getApplication<Application>()
        val manager = HttpManager(context, null, HttpHelper.getBaseUrl())
        manager.createService(SignRewardService::class.java).querySignReward(manager.buildParams(requestParams),
            object : RpcService.Callback<SignSucDialogResponse> {
                override fun onSuccess(result: SignSucDialogResponse?) {
                    if (result?.link.isNullOrEmpty()) {
                        android.util.Log.i(TAG, "no sign reward")
                    } else {
                        onReward(result!!)
                    }
                }

                override fun onFailure(e: IOException) {
                    android.util.Log.w(TAG, "sign reward failed: $e")
                }
            })
    }

    companion object {
        const val TAG = "SignMarketing"
    }
}
