package com.didichuxing.bigdata.dp.locsdk.common

/** A location that a location plugin produced, with its engine's extras by class name. */
open class DLocation(
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var accuracy: Float = 0f,
    var speed: Float = 0f,
    var bearing: Float = 0f,
    var time: Long = 0L,
    var provider: String? = null
) {
    val dLocationExtraMap: MutableMap<String, Any> = HashMap()

    fun <T> getDLocationExtra(type: Class<T>): T? = dLocationExtraMap[type.name]?.let { type.cast(it) }
}
