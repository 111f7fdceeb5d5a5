/*
 * Holds RTT tuning values with their defaults. Each getter passes the stored value to clamp, with
 * a per-property constant as the receiver. The val properties always keep their defaults.
 * httpRttEffectiveBodySize defaults to 512 * 1024, which is 524288.
 */
package com.didiglobal.teemo

import compat.dock.clamp

class RttConfig {
    var failedRequestRTT: Int = 7000
        get() = 1000.clamp(field)

    val rttMaxCache: Int = 30
        get() = 10.clamp(field)

    val rttHalfLife: Int = 15000
        get() = 5000.clamp(field)

    val transRTTCoefficient: Double = 1.0
        get() = 0.1.clamp(field)

    var httpRttThreshold: Int = 500
        get() = 100.clamp(field)

    var transRttThreshold: Int = 500
        get() = 100.clamp(field)

    var updateInterval: Int = 7000
        get() = 1000.clamp(field)

    var updateRttCount: Int = 10
        get() = 5.clamp(field)

    var updateRttDiff: Int = 10
        get() = 5.clamp(field)

    var rttEffectiveTimeMax: Int = 10000
        get() = 1000.clamp(field)

    var httpRttEffectiveBodySize: Int = 512 * 1024
        get() = 1024.clamp(field)
}
