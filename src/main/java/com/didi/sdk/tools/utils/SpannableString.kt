/*
 * Adds chainable SpannableString extensions. Each one attaches one styling span (absolute or
 * relative size, bold, foreground color, or SymbolSizeSpan) from startIndex inclusive to endIndex
 * exclusive, then returns the same instance. A nullable CharSequence emptiness check delegates to
 * TextUtil.
 */
package com.didi.sdk.tools.utils

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan

import androidx.annotation.ColorInt

import span.SymbolSizeSpan

/**
 * 设置指定位置文本的大小
 */
fun SpannableString.setAbsoluteSize(startIndex: Int, endIndex: Int, symbolFontSize: Int, isDp: Boolean = false): SpannableString {
    // The indices must satisfy 0 <= start <= end <= length, otherwise setSpan throws. isDp false
    // means the size is in pixels.
    setSpan(AbsoluteSizeSpan(symbolFontSize, isDp), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 设置文本为粗体
 */
fun SpannableString.setBold(startIndex: Int, endIndex: Int): SpannableString {
    setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 设置相对大小
 */
fun SpannableString.setRelativeSize(startIndex: Int, endIndex: Int, scale: Float): SpannableString {
    // The scale multiplies the current text size, so 0.5 halves it and 2f doubles it.
    setSpan(RelativeSizeSpan(scale), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 设置文本颜色
 */
fun SpannableString.setForegroundColor(startIndex: Int, endIndex: Int, @ColorInt color: Int): SpannableString {
    setSpan(ForegroundColorSpan(color), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

/**
 * 调整指定位置的符号大小
 */
fun SpannableString.setSymbolSize(startIndex: Int, endIndex: Int, symbolFontSizeInPx: Float): SpannableString {
    setSpan(SymbolSizeSpan(symbolFontSizeInPx), startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}


/**
 * 字符序列是否空判断
 */
fun CharSequence?.isEmpty() = TextUtil.isEmpty(this)
