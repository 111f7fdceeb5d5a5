/*
 * Declares the lane-line data error as a DLocationError with code 1.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep

@Keep
class FLPLaneLineDataError : DLocationError(1, "车道线数据异常")
