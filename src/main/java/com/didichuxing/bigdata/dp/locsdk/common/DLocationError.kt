package com.didichuxing.bigdata.dp.locsdk.common

/** An error of a location plugin: a code and its message. */
open class DLocationError(val code: Int, val message: String)
