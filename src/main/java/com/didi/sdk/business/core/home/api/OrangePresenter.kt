package com.didi.sdk.business.core.home.api

import com.didi.sdk.business.core.home.model.HomePageInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didichuxing.foundation.rpc.annotation.ThreadType

/** Loads the home page from the driver server and hands it to the home screen's listener. */
class OrangePresenter private constructor() {

    fun interface Listener {
        fun onHomePage(info: HomePageInfo)
    }

    var listener: Listener? = null

    /** The last page loaded, or null. */
    var homePage: HomePageInfo? = null
        private set

    fun refresh() {
        val param = NetParam.Builder().setHost("dHomePage").setThreadType(ThreadType.MAIN).build()
        NetRequestManager.getInstance().execute(param, object : NetRequestCallback<HomePageInfo> {
            override fun onReceiveResponse(id: String?, response: HomePageInfo?) {
                if (response == null || response.errno != 0) return
                homePage = response
                listener?.onHomePage(response)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            }
        })
    }

    companion object {
        private val INSTANCE = OrangePresenter()

        @JvmStatic
        fun instance(): OrangePresenter = INSTANCE
    }
}
