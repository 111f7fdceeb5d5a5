package com.didi.sdk.foundation.hybrid.model

/** Which URL or bridge params a page config removes and which it adds. */
class WebParamHandled {
    var removeConfig: List<String>? = null
    var addConfig: List<String>? = null
}
