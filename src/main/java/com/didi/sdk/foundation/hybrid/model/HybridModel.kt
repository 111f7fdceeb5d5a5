package com.didi.sdk.foundation.hybrid.model

import android.net.Uri

object HybridModel {
    /** The URL's query params (the first value of each name); empty when it has none or does not parse. */
    @JvmStatic
    fun parseParams(url: String?): Map<String, String> {
        val uri = runCatching { Uri.parse(url) }.getOrNull() ?: return emptyMap()
        if (uri.isOpaque) return emptyMap()
        return uri.queryParameterNames.associateWith { uri.getQueryParameter(it) ?: "" }
    }
}
