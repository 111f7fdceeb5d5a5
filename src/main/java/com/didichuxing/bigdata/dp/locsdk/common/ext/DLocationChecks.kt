package com.didichuxing.bigdata.dp.locsdk.common.ext

import com.didichuxing.bigdata.dp.locsdk.common.DLocation

/** Whether a value of the fix is not a number. */
fun isNaNError(location: DLocation): Boolean =
    location.latitude.isNaN() || location.longitude.isNaN() || location.accuracy.isNaN() ||
        location.speed.isNaN() || location.bearing.isNaN()

/** Whether the fix is a place on earth (not 0,0) with a time. */
fun locCorrect(location: DLocation): Boolean =
    location.latitude in -90.0..90.0 && location.longitude in -180.0..180.0 &&
        !(location.latitude == 0.0 && location.longitude == 0.0) && location.time > 0
