/*
 * Extension helpers that turn dp values, resource ids and color strings into pixels, drawables,
 * colors and text through the shared appContext. They also guard Navigation calls on fragments
 * that may be detached, fill TextViews and GradientDrawables, and fetch ViewModels. Resource
 * lookups treat ids of zero or below as absent and return an empty string or 0 without touching
 * resources. Navigation wrappers check isFragmentDetached and wrap the call in runCatching, so a
 * detached fragment or a thrown error both come back as null.
 */
package com.didi.sdk.tools.utils.ktx

import android.app.Activity
import android.content.ContextWrapper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.didi.sdk.tools.utils.TextUtil
import kotlin.math.max
import kotlin.math.min

/**
 * 资源类拓展方法
 */
fun Number.toPxFloat(): Float = TypedValue.applyDimension(
    TypedValue.COMPLEX_UNIT_DIP,
    toFloat(),
    Resources.getSystem().displayMetrics
)

/**
 * Truncates toward zero: 1.5 dp at density 2.75 is 4.125 px and becomes 4.
 */
fun Number.toPxInt(): Int = toPxFloat().toInt()

/** Named so by TextViewDrawableKt. */
fun Number.toPx(): Int = toPxInt()

@JvmOverloads
fun Int.toTintDrawableByRes(@ColorRes colorResId: Int? = null): Drawable? {
    // The receiver is a drawable resource id; an unresolved drawable returns null before any
    // tinting.
    val drawable = ContextCompat.getDrawable(appContext, this) ?: return null
    return if (colorResId != null) {
        // Calling mutate keeps the tint from spreading to other drawables loaded from the same
        // resource, which share constant state.
        val mutated = drawable.mutate()
        // The color resource goes through getColor, so an id of zero or below tints with 0, which
        // is transparent.
        DrawableCompat.setTint(mutated, colorResId.getColor())
        mutated
    } else {
        drawable
    }
}

@JvmOverloads
fun Int.toTintDrawable(@ColorInt colorInt: Int? = null): Drawable? {
    val drawable = ContextCompat.getDrawable(appContext, this) ?: return null
    return if (colorInt != null) {
        val mutated = drawable.mutate()
        DrawableCompat.setTint(mutated, colorInt)
        mutated
    } else {
        drawable
    }
}

// alpha 取值范围限制在 0..1
@JvmOverloads
fun Int.toAlphaDrawable(alpha: Float): Drawable? {
    val drawable = ContextCompat.getDrawable(appContext, this) ?: return null
    val mutated = drawable.mutate()
    // Clamps alpha to 0..1 and then scales it to 0..255, truncating: 0.5 gives 127, 1.7 gives 255
    // and -0.2 gives 0.
    mutated.alpha = (max(min(alpha, 1f), 0f) * 255).toInt()
    return mutated
}

fun Int.getDimensionPixelSize(): Int = appContext.resources.getDimensionPixelSize(this)

/**
 * Format arguments are passed to getString only for positive ids.
 */
fun Int.toStringWithFormat(vararg params: Any?): String = if (this <= 0) {
    ""
} else {
    appContext.resources.getString(this, *params)
}

/**
 * Returns 0, the transparent color int, instead of calling into resources.
 */
fun Int.getColor(): Int = if (this <= 0) {
    0
} else {
    ContextCompat.getColor(appContext, this)
}

fun Int.getString(): String = if (this <= 0) {
    ""
} else {
    appContext.getString(this)
}


/**
 * parseColor throws on an unknown format, and runCatching turns that into the default: "#FF0000"
 * gives red, while "abc" gives default.
 */
fun String?.parseTintColorOrDefault(@ColorInt default: Int = Color.TRANSPARENT): Int {
    if (this == null) return default
    return runCatching {
        Color.parseColor(this)
    }.getOrDefault(default)
}

/**
 * Here default is a color resource id, and it is resolved through getColor each time it is
 * returned.
 */
fun String?.parseTintColorOrDefaultRes(@ColorRes default: Int = android.R.color.transparent): Int {
    if (this == null) return default.getColor()
    return runCatching {
        Color.parseColor(this)
    }.getOrDefault(default.getColor())
}


/**
 * View (include Fragment) 类拓展方法
 */

fun Fragment?.navigateWithDirections(navDirections: NavDirections) = runCatching {
    (if (isFragmentDetached()) null else this)?.findNavController()?.navigate(navDirections)
}.getOrNull()

/**
 * Returns the Boolean from popBackStack, or null when the fragment is detached or
 * findNavController throws.
 */
fun Fragment?.popBackStackSafely() = runCatching {
    (if (isFragmentDetached()) null else this)?.findNavController()?.popBackStack()
}.getOrNull()

/**
 * The inclusive flag also pops destinationId itself; null is returned on the same detached or
 * failure cases.
 */
fun Fragment?.popBackStackTo(@IdRes destinationId: Int, inclusive: Boolean = false) = runCatching {
    (if (isFragmentDetached()) null else this)?.findNavController()?.popBackStack(destinationId, inclusive)
}.getOrNull()

fun Fragment?.navigate(@IdRes resId: Int, @androidx.annotation.Nullable args: Bundle? = null) = runCatching {
    (if (isFragmentDetached()) null else this)?.findNavController()?.let {
        it.takeIf {
            // Skips navigation when the current destination already has resId, so a repeated call
            // such as a double tap does not push the same destination twice; a skip yields null.
            it.currentDestination?.id != resId
        }
    }?.navigate(resId, args)
}.getOrNull()

fun Fragment?.isFragmentDetached(): Boolean {
    // A null receiver counts as detached, which lets the navigation helpers be called on nullable
    // fragments.
    return this == null || this.isRemoving || !this.isAdded
}

/**
 * Scopes the ViewModel to this owner; configLiveData runs on every call, including when the store
 * returns an existing instance.
 */
inline fun <reified T : ViewModel> ViewModelStoreOwner.getSelfViewModel(configLiveData: T.() -> Unit = {}): T {
    return getViewModel(this, configLiveData)
}

/**
 * 设置文字颜色
 * @receiver 原始字段
 * @param targetSymbol 要高亮的关键词
 * @param color 高亮颜色
 * @return Spanable
 */
fun String?.highlightTarget(
    targetSymbol: String, @ColorInt color: Int,
): Spannable {
    // A null receiver gives an empty SpannableString rather than null.
    return this?.let { TextUtil.attachHighlightSpan(it, targetSymbol, color) } ?: SpannableString("")
}

fun String?.parseColoredHtml(color: String): Spanned {
    // When attachTextColorSpan returns null the result falls back to an empty span; otherwise the
    // string is parsed as HTML in legacy mode.
    return TextUtil.attachTextColorSpan(this, color)?.let { Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
        ?: SpannableString("")
}

// 设置文本，内容为空的话隐藏
@JvmOverloads
fun TextView.setTextOrHide(str: CharSequence?, styleSetter: ((TextView) -> Unit)? = null): Any =
    str?.takeUnless { TextUtil.isEmpty(it.toString()) }?.also {
        // Text whose string form TextUtil.isEmpty reports as empty hides the view; otherwise the
        // text is set, styleSetter runs afterwards so it can override styling, and the view is
        // made visible. The Any result is the text when shown and Unit when hidden.
        text = it
        styleSetter?.invoke(this)
        visibility = View.VISIBLE
    } ?: run { visibility = View.GONE }

// 设置文本，内容为空的话，执行emptyStyleSetter
@JvmOverloads
fun TextView.setText(
    str: CharSequence?,
    styleSetter: ((TextView) -> Unit)? = null,
    emptyStyleSetter: ((TextView) -> Unit)? = null,
): Any? = str?.takeUnless { TextUtil.isEmpty(it.toString()) }?.also {
    // Unlike setTextOrHide, this leaves visibility untouched; empty input clears the text and runs
    // emptyStyleSetter instead.
    text = it
    styleSetter?.invoke(this)
} ?: run {
    text = ""
    emptyStyleSetter?.invoke(this)
}

@JvmOverloads
fun GradientDrawable.applyGradientSmooth(
    @ColorInt startColor: Int, @ColorInt endColor: Int = startColor,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    topLeftRadius: Float = 0f, topRightRadius: Float = 0f, bottomRightRadius: Float = 0f, bottomLeftRadius: Float = 0f,
): GradientDrawable {
    // Equal colors use a solid fill; different colors become a two-stop gradient laid out along
    // gradientOrientation.
    if (startColor == endColor) setColor(startColor)
    else setColors(intArrayOf(startColor, endColor))
    this.orientation = gradientOrientation
    // setCornerRadii takes eight floats, an x/y pair for each corner, clockwise from top-left, so
    // each corner gets the same radius on both axes.
    setCornerRadii(
        floatArrayOf(
            topLeftRadius, topLeftRadius, // 左上角左右radius
            topRightRadius, topRightRadius,  // 右上角左右radius
            bottomRightRadius, bottomRightRadius,  // 右下角左右radius
            bottomLeftRadius, bottomLeftRadius  // 左下角左右radius
        )
    )
    return this
}


@JvmOverloads
fun GradientDrawable.applyStroke(
    strokeWidth: Int,
    strokeColor: Int,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f,
): GradientDrawable {
    // Only the outline changes and the fill is left as it was, but these radii replace any set
    // earlier.
    setStroke(strokeWidth, strokeColor)
    this.setCornerRadii(
        floatArrayOf(
            topLeftRadius, topLeftRadius, // 左上角左右radius
            topRightRadius, topRightRadius,  // 右上角左右radius
            bottomRightRadius, bottomRightRadius,  // 右下角左右radius
            bottomLeftRadius, bottomLeftRadius  // 左下角左右radius
        )
    )
    return this
}


// 至少两个颜色时使用渐变，否则取第一个颜色
@JvmOverloads
fun GradientDrawable.applyColorOrGradientList(
    colorStrList: List<String?>?,
    gradientOrientation: GradientDrawable.Orientation = GradientDrawable.Orientation.LEFT_RIGHT,
    topLeftRadius: Float = 0f, topRightRadius: Float = 0f, bottomRightRadius: Float = 0f, bottomLeftRadius: Float = 0f,
): GradientDrawable {
    // With two or more entries, each one is parsed, and null or unparsable entries become 0:
    // ["#FF0000", null] gives red then transparent.
    val colors = colorStrList?.takeIf { it.size >= 2 }
        ?.map { color -> color.parseTintColorOrDefault(0) }
        ?.toIntArray()
    if (colors != null) {
        setColors(colors)
    } else {
        // A single entry sets a solid color; a null or empty list leaves the current fill
        // unchanged.
        colorStrList?.getOrNull(0)?.let {
            setColor(it.parseTintColorOrDefault(0))
        }
    }
    this.orientation = gradientOrientation

    setCornerRadii(
        floatArrayOf(
            topLeftRadius, topLeftRadius, // 左上角左右radius
            topRightRadius, topRightRadius,  // 右上角左右radius
            bottomRightRadius, bottomRightRadius,  // 右下角左右radius
            bottomLeftRadius, bottomLeftRadius  // 左下角左右radius
        )
    )
    return this
}

fun View?.findActivity(): Activity? {
    var context = this?.context
    // Only one ContextWrapper layer is unwrapped, so an Activity nested more deeply yields null.
    if (context != null && context !is Activity) {
        context = (context as? ContextWrapper)?.baseContext
    }
    return context as? Activity
}


/**
 * The cast is unchecked, so a wrong T fails at the caller with ClassCastException; with
 * attachToParent true, inflate returns the parent, not the inflated root.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> inflateView(
    @LayoutRes layout: Int, parent: ViewGroup? = null, attachToParent: Boolean = false,
): T = LayoutInflater.from(appContext).inflate(layout, parent, attachToParent) as T


/**
 * Inflates with this group's context and uses this group as the parent for layout params.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View> ViewGroup.inflateView(
    @LayoutRes layout: Int, attachToParent: Boolean = false,
): T = LayoutInflater.from(context).inflate(layout, this, attachToParent) as T

@Suppress("UNCHECKED_CAST")
fun <T : View> View.inflateView(
    @LayoutRes layout: Int, parent: ViewGroup? = null, attachToParent: Boolean = false,
): T = LayoutInflater.from(context).inflate(layout, parent, attachToParent) as T

/**
 * ViewModel 类拓展方法
 */

inline fun <reified T : ViewModel> getViewModel(owner: ViewModelStoreOwner, configLiveData: T.() -> Unit = {}): T =
    ViewModelProvider(owner).get(T::class.java).apply(configLiveData)
