package com.didi.sdk.business.core.carstatus

/** Told how a request to go online or offline ended. */
interface Callback {
    fun onSuccess()

    fun onFailure(errno: Int, errmsg: String?)

    /** The server stopped the change and the intercept strategy has shown its stop. */
    fun onIntercepted() {}
}
