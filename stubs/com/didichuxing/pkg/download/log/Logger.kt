package com.didichuxing.pkg.download.log

/** Stand-in for the download SDK's logger interface: where its errors go. */
interface Logger {
    fun log(msg: String, throwable: Throwable?)
}
