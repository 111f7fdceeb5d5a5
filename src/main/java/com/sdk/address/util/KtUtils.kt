package com.sdk.address.util

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

/**
 * 安全获取颜色
 *
 * **注意**：颜色字符串必须是 #RRGGBB 或者 #AARRGGBB 格式
 *
 * @param color 颜色字符串
 *
 */
fun parseColor(color: String?): Int {
    // Returns -1 for null, malformed or unparsable input. Opaque white (#FFFFFFFF) also parses to
    // -1, so callers check validity with isValidColor.
    var colorInt = -1
    runSafely {
        colorInt = if (isValidColor(color)) Color.parseColor(color) else -1
    }
    return colorInt
}

/**
 * 判断是不是颜色类型，颜色必须是 #RRGGBB 或者 #AARRGGBB 格式
 */
fun isValidColor(color: String?): Boolean {
    // The regexes are compiled on every call.
    val rgbColorFormat = "^#([0-9a-fA-F]{6})$".toRegex()

    val argbColorFormat = "^#([0-9a-fA-F]{8})$".toRegex()
    return color != null && (rgbColorFormat.matches(color) || argbColorFormat.matches(color))
}

/**
 * Leaves the current text color unchanged when the string is invalid.
 */
fun <T : TextView> T.applyTextColor(color: String?) {
    val colorValue = parseColor(color)
    if (isValidColor(color)) {
        setTextColor(colorValue)
    }
}

fun <T : GradientDrawable> T.applyStroke(
    width: Int,
    color: String?,
) {
    val colorValue = parseColor(color)
    if (isValidColor(color)) {
        setStroke(width, colorValue)
    }
}

fun <T : GradientDrawable> T.applyFillColor(
    color: String?,
) {
    val colorValue = parseColor(color)
    if (isValidColor(color)) {
        setColor(colorValue)
    }
}

/**
 * Runs the block and swallows any exception it throws.
 */
fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
    }
}
