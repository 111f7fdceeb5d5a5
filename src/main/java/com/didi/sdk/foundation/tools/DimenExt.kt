package com.didi.sdk.foundation.tools

import dradarix.AppContextHolder

/**
 * A dimension resource id's size in whole pixels, read from the app's resources.
 */
fun Int.toDimenPx(): Int = AppContextHolder.context.resources.getDimensionPixelSize(this)

/**
 * The size in whole pixels of a dimension resource given in dp.
 */
fun dpToPx(id: Int): Int = id.toDimenPx()
