package com.didichuxing.bigdata.dp.locsdk.common

/** The engine's own GNSS solution beside a fused fix. */
class DLocationExtraGNSSCalInfo
