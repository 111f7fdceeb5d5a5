package com.didichuxing.bigdata.dp.locsdk.common

/** A location found from the Wi-Fi access points around. */
class DidiWifiLocation : DLocation()
