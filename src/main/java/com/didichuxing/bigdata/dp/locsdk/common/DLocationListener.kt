package com.didichuxing.bigdata.dp.locsdk.common

/** Told each location that a location plugin produces. */
interface DLocationListener {
    fun onLocationChanged(location: DLocation)
}
