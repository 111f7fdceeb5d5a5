/*
 * Extension helpers for Android UI code. The Context extensions resolve colors, strings and
 * drawables, or start Glide image loads; they fall back to 0, an empty string or null, or do
 * nothing, when the context is null or the call throws. The View extensions edit the existing
 * layout params and assign them back so the change is applied. The margin helpers act only on
 * MarginLayoutParams. The TextView helpers draw a gradient shader or pass styling to
 * HighlightUtil, and highLight hides or shows the view depending on whether its input is blank.
 */
package com.kf.universal.pay.onecar.util

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target

/*-----------------上下文-----------------*/
@ColorInt
fun Context?.getColorSafely(@ColorRes colorId: Int): Int {
    // A null context and a failed lookup both return 0, which is a fully transparent color, so
    // callers cannot tell a missing color from transparent.
    return if (this != null) {
        try {
            ContextCompat.getColor(this, colorId)
        } catch (ex: Throwable) {
            0
        }
    } else {
        0
    }
}

/**
 * Any throwable, such as an unknown resource id, is swallowed and the method returns an empty
 * string.
 */
fun Context?.getStringSafely(@StringRes strId: Int): String {
    return if (this != null) {
        try {
            this.getString(strId)
        } catch (ex: Throwable) {
            ""
        }
    } else {
        ""
    }
}

fun Context?.getDrawableSafely(@DrawableRes drawableId: Int): Drawable? {
    return if (this != null) {
        try {
            ContextCompat.getDrawable(this, drawableId)
        } catch (ex: Throwable) {
            null
        }
    } else {
        null
    }
}

fun Context?.loadImageResource(@DrawableRes drawable: Int = 0, imageView: ImageView) {
    if (this == null) return
    try {
        // Exceptions raised while starting the Glide request are caught and ignored, so a failed
        // load leaves the ImageView unchanged.
        Glide.with(this).load(drawable).into(imageView)
    } catch (ex: Exception) {
    }
}
/*-----------------图片链接-----------------*/
fun Context?.loadImageWithPlaceholder(
    url: String?,
    placeholder: Int = 0,
    imageView: ImageView
) {
    if (this == null) return
    try {
        // The same placeholder is used for the loading and error states, so a failed URL load
        // leaves the placeholder showing.
        Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    } catch (ex: Exception) {
    }
}

fun Context?.loadImageWithoutPlaceholder(
    url: String?, imageView: ImageView
) {
    if (this == null) return
    try {
        Glide.with(this).load(url).into(imageView)
    } catch (ex: Exception) {
    }
}

fun Context?.loadImageIntoTarget(
    url: String?,
    @DrawableRes placeholder: Int = 0,
    target: Target<Drawable>
) {
    if (this == null) return
    try {
        Glide.with(this).load(url).placeholder(placeholder).error(placeholder).into(target)
    } catch (ex: Exception) {
    }
}

fun String?.isUrl(): Boolean {
    return this?.lowercase()?.startsWith("http") == true
}
/*-----------------view-----------------*/
fun View.setWidth(px: Int) {
    // The view must already have layout params. Assigning them back triggers a layout request so
    // the new width takes effect.
    val params = layoutParams
    params.width = px
    layoutParams = params
}

fun View.setHeight(px: Int) {
    val params = layoutParams
    params.height = px
    layoutParams = params
}

fun View.setSize(widthPx: Int, heightPx: Int) {
    val params = layoutParams
    params.width = widthPx
    params.height = heightPx
    layoutParams = params
}

fun View.setMarginStart(px: Int) {
    // For params without margins, such as a plain ViewGroup.LayoutParams, nothing changes.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = px
        layoutParams = params
    }
}

// Int.MIN_VALUE leaves that margin unchanged
fun View.setMargins(
    startPx: Int = Int.MIN_VALUE,
    topPx: Int = Int.MIN_VALUE,
    endPx: Int = Int.MIN_VALUE,
    bottomPx: Int = Int.MIN_VALUE
) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        val params = layoutParams as ViewGroup.MarginLayoutParams
        // Every value other than the sentinel is applied, negatives included. For example,
        // setMargins(topPx = 8) changes only the top margin.
        if (startPx > Int.MIN_VALUE) {
            params.marginStart = startPx
        }
        if (topPx > Int.MIN_VALUE) {
            params.topMargin = topPx
        }
        if (endPx > Int.MIN_VALUE) {
            params.marginEnd = endPx
        }
        if (bottomPx > Int.MIN_VALUE) {
            params.bottomMargin = bottomPx
        }
        layoutParams = params
    }
}

fun TextView.setGradientColor(
    startColor: Int,
    endColor: Int
) {
    val paint = paint
    // The gradient width is estimated as text size × character count. For example, 14px text of 5
    // characters gives a 70×14 diagonal gradient, and CLAMP extends endColor past that point. The
    // width is computed from the current text only.
    val width = paint.textSize * text.length
    val textSize = paint.textSize
    val shader = LinearGradient(
        0F,
        0F,
        width,
        textSize,
        startColor,
        endColor,
        Shader.TileMode.CLAMP
    )
    paint?.shader = shader
}

fun String?.buildHighlightText(
    @ColorInt color: Int = 0,
    dp: Int = 0,
    font: Typeface? = null,
    isBold: Boolean = false
): CharSequence? {
    // A null receiver returns null without calling HighlightUtil, and no second range is passed.
    return this?.let {
        HighlightUtil.highlightWithTextSize(
            it,
            dp,
            color,
            font,
            isBold,
            null
        )
    }
}

fun TextView.highLight(
    input: CharSequence?,
    @ColorInt color: Int = Color.parseColor("#FE01A2"),
    dp: Int = 0,
    font: Typeface? = null,
    isBold: Boolean = false,
    secondPart: HighlightUtil.HighlightRange? = null,
    emptyAction: ((tv: TextView) -> Unit)? = null
): Boolean {
    if (input.isNullOrBlank()) {
        // If emptyAction is supplied, it replaces the default hide. Otherwise the view is set to
        // GONE.
        emptyAction?.invoke(this) ?: run { isGone = true }
        return false
    } else {
        text = HighlightUtil.highlightWithTextSize(
            input.toString(),
            dp,
            color,
            font,
            isBold,
            secondPart
        )
        // The view is made visible again in case an earlier blank input hid it. Returning true
        // tells the caller that text was set.
        isVisible = true
        return true
    }
}
