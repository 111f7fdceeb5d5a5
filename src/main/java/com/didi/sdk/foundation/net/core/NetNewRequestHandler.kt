package com.didi.sdk.foundation.net.core

import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request

/** Builds a request of one kind, sends it with the client and hands the answer to the callback. */
internal interface NetNewRequestHandler {
    fun buildRequest(client: OkHttpClient, url: String, headers: Map<String, *>?,
                     params: Map<String, *>?, callback: Callback?): Request
}
