package com.didi.speech.res.download

/** One downloadable speech resource of the remote config: a zip at url, unpacked under its type. */
data class DownloadModel(
    val type: String? = null,
    val url: String? = null,
    val version: Int = 0,
    val modelConf: String? = null
)
