package com.didichuxing.bigdata.dp.locsdk.common

/** The VDR engine's state at a fused fix: slope (0 out of a tunnel, 1 in one) and low confidence (0 high, 1 low). */
class DLocationExtraVDRInfo(val slopeStatus: Int, val lowConfidenceStatus: Int)
