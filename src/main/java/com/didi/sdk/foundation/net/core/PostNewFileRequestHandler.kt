/*
 * Sends a POST whose body is a multipart form built from the params, and appends the same params
 * to the URL as a query string. buildRequest adds the headers, sets the body and the URL, builds
 * the request and hands the call to Schedulers, so the returned Request has already been
 * dispatched. The body streams the serializer's output, and its content type carries that same
 * serializer's boundary.
 */
package com.didi.sdk.foundation.net.core

import com.didi.sdk.tools.utils.Schedulers
import com.didichuxing.foundation.io.StreamUtils
import multipart.MultipartSerializer
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.HashMap
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.internal.Util
import okio.BufferedSink

/**
 * Real http implementation for processing POST request.
 */
internal class PostNewFileRequestHandler : NetNewRequestHandler {
    /**
     * Every body this handler creates shares this serializer, so the boundary in contentType
     * matches the bytes that writeTo streams.
     */
    val serializer: MultipartSerializer = MultipartSerializer()

    private fun appendParamsToUrl(url: String, params: Map<String, *>?): String {
        var urlWithParams = url
        if (params != null && params.isNotEmpty()) {
            val urlBuilder = StringBuilder(urlWithParams)
            // Example: url "a?x=1" with {k=v} gives "a?x=1&k=v". The loop leaves a trailing "&",
            // which is deleted afterwards. Keys and values are appended as is, without URL
            // encoding.
            val hasQuestionSignInUrl = urlWithParams.indexOf("?") != -1
            val prefix = if (hasQuestionSignInUrl) "&" else "?"
            urlBuilder.append(prefix)
            for ((key, value) in params) {
                urlBuilder.append(key).append("=").append(value).append("&")
            }
            urlBuilder.deleteCharAt(urlBuilder.length - 1)
            urlWithParams = urlBuilder.toString()
        }
        return urlWithParams
    }

    override fun buildRequest(client: OkHttpClient, url: String, headers: Map<String, *>?,
                              params: Map<String, *>?, callback: Callback?): Request {
        val builder = Request.Builder()
        if (headers != null) {
            for ((key, value) in headers) {
                builder.addHeader(key, value.toString())
            }
        }
        // A null params map still produces a multipart body, serialized from an empty map.
        builder.post(createRequestBody(params ?: HashMap<String, Any>()))
        builder.url(appendParamsToUrl(url, params))
        val request = builder.build()
        // Without a callback, or when the async call was not scheduled, the request runs blocking instead.
        callback?.let {
            Schedulers.submit { client.newCall(request).enqueue(it) }
        } ?: Schedulers.submit { client.newCall(request).execute().close() }
        return request
    }

    fun createRequestBody(params: Map<String, *>): RequestBody {
        return object : RequestBody() {
            override fun contentType(): MediaType? {
                return MediaType.parse("multipart/form-data; boundary=" + serializer.getBoundary())
            }

            @Throws(IOException::class)
            override fun writeTo(sink: BufferedSink) {
                val ins: InputStream = serializer.serialize(params)
                val os: OutputStream = sink.outputStream()
                try {
                    StreamUtils.copy(ins, os)
                } finally {
                    // Both streams are closed even when the copy throws, and the IOException still
                    // propagates to OkHttp.
                    Util.closeQuietly(ins)
                    Util.closeQuietly(os)
                }
            }
        }
    }
}
