package com.didi.sdk.foundation.net.core

import com.didi.sdk.tools.utils.Schedulers
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/** A GET with the params as query parameters; sent in the background, answered to the callback. */
internal open class GetRequestHandler : NetNewRequestHandler {
    override fun buildRequest(client: OkHttpClient, url: String, headers: Map<String, *>?,
                              params: Map<String, *>?, callback: Callback?): Request {
        val httpUrl = HttpUrl.get(url).newBuilder()
        params?.forEach { (key, value) -> httpUrl.addQueryParameter(key, value.toString()) }
        val builder = Request.Builder().url(httpUrl.build())
        headers?.forEach { (key, value) -> builder.addHeader(key, value.toString()) }
        val request = builder.build()
        callback?.let {
            Schedulers.submit { client.newCall(request).enqueue(it) }
        } ?: Schedulers.submit { client.newCall(request).execute().close() }
        return request
    }
}
