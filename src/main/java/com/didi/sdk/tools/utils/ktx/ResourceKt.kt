/*
 * Kotlin extensions that resolve resource ids through appContext or appResource, parse color
 * strings with fallbacks, and convert dp to pixels with the system display metrics; screen sizes
 * come from ScreenUtils.
 */
package com.didi.sdk.tools.utils.ktx

import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.utils.ScreenUtils

fun Int.getStringFormatted(vararg params: Any?): String {
    // Ids of zero or below give an empty string without any lookup.
    return if (this <= 0) "" else appResource.getString(this, *params)
}

@ColorInt
fun String?.parseColorOrDefault(@ColorInt default: Int = 0): Int {
    // Null input and strings that parseColor rejects, such as "#12", both return default.
    return if (this == null) default else runCatching { Color.parseColor(this) }.getOrDefault(default)
}

// 以 dp 为单位换算成像素
val Number.pxFloat: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

val Int.string: String
    get() = if (this <= 0) "" else appContext.getString(this)

val Int.drawable: Drawable?
    get() = ContextCompat.getDrawable(appContext, this)

/** Named so by TextViewDrawableKt. */
fun getDrawableRes(res: Int): Drawable? = res.drawable

val screenHeight: Int
    get() = ScreenUtils.getScreenHeight()

/**
 * Ids of zero or below give 0, which as ARGB is fully transparent.
 */
val Int.color: Int
    get() = if (this <= 0) 0 else ContextCompat.getColor(appContext, this)

val statusBarHeight: Int
    get() = ScreenUtils.getStatusBarHeight()

val screenWidth: Int
    get() = ScreenUtils.getScreenWidth()

val String?.color: Int
    get() = parseColorOrDefault(0)

@ColorInt
fun String?.parseColorOrResource(@ColorRes default: Int = android.R.color.transparent): Int {
    // The fallback resource is resolved before parsing, so a default id of zero or below makes the
    // fallback 0.
    val defaultColor = default.color
    return this?.run {
        runCatching { Color.parseColor(this) }.getOrDefault(defaultColor)
    } ?: defaultColor
}

val Int.dimensionPixelSize: Int
    get() = appResource.getDimensionPixelSize(this)

/**
 * Truncates toward zero, so 1.5 dp at density 1.5 (2.25 px) gives 2.
 */
val Number.px: Int
    get() = pxFloat.toInt()
