package com.didi.sdk.business.core.carstatus

/** Told how a request to go online or offline ended. */
interface Callback {
    fun onSuccess()

    fun onFailure(errno: Int, errmsg: String?)
}
