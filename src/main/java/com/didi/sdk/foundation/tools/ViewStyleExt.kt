package com.didi.sdk.foundation.tools

import android.graphics.drawable.GradientDrawable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import com.didi.sdk.tools.utils.ktx.applyGradientSmooth
import com.didi.sdk.tools.utils.ktx.parseColorOrResource

/** A dimension resource id's size in whole pixels. */
fun Int.dimenPx(): Int = toDimenPx()

/** The same, as a property. */
val Int.dimenPx: Int get() = toDimenPx()

/** The colour value of a colour resource, read from the app's resources. */
@ColorInt
fun getColorValue(@ColorRes id: Int): Int = dradarix.AppContextHolder.context.getColor(id)

/** Shows the text; an empty or null text shows nothing. */
fun android.widget.TextView.applyText(text: String?) {
    this.text = text.orEmpty()
}

/** The colour that this "#RRGGBB" text names, or the colour resource [default] when it names none. */
@ColorInt
fun String?.parseColor(@ColorRes default: Int): Int = parseColorOrResource(default)

/** Fills this drawable with the gradient from [startColor] to [endColor] and rounds its corners. */
fun GradientDrawable.applyGradient(
    @ColorInt startColor: Int, @ColorInt endColor: Int, orientation: GradientDrawable.Orientation,
    topLeftRadius: Float, topRightRadius: Float, bottomRightRadius: Float, bottomLeftRadius: Float,
): GradientDrawable = applyGradientSmooth(startColor, endColor, orientation, topLeftRadius, topRightRadius,
    bottomRightRadius, bottomLeftRadius)

/** The same as [applyGradient], under the name that the state-detection rows use. */
fun GradientDrawable.withGradient(
    @ColorInt startColor: Int, @ColorInt endColor: Int, orientation: GradientDrawable.Orientation,
    topLeftRadius: Float, topRightRadius: Float, bottomRightRadius: Float, bottomLeftRadius: Float,
): GradientDrawable = applyGradient(startColor, endColor, orientation, topLeftRadius, topRightRadius,
    bottomRightRadius, bottomLeftRadius)
