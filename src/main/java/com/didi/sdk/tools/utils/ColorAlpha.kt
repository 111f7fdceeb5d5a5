/*
 * Replaces the alpha byte of an ARGB color int. The companion functions clamp an integer or
 * fractional opacity to 0..255, shift it into bits 24–31, and add the color's low 24 RGB bits. The
 * member extensions forward to them.
 */
package com.didi.sdk.tools.utils

import androidx.annotation.ColorInt
import androidx.annotation.FloatRange
import androidx.annotation.IntRange

import marker.ExportMarker

/**
 * 设置颜色透明
 */
class ColorAlpha {
    companion object {
        @JvmStatic
        @ExportMarker
        fun withAlpha(@ColorInt color: Int, @IntRange(from = 0, to = 255) alpha: Int): Int {
            return (Math.min(255, Math.max(0, alpha)) shl 24) + (color and 0x00ffffff)
        }

        @JvmStatic
        @ExportMarker
        fun withAlphaFraction(@ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
            // A fractional alpha is scaled and then truncated. For 0.5 this gives 127, so
            // 0xFF112233 becomes 0x7F112233.
            return (Math.min(255, Math.max(0, (alpha * 255).toInt())) shl 24) + (color and 0x00ffffff)
        }
    }

    /**
     * 设置颜色透明,java 调用
     */
    fun Int.withAlphaValue(@IntRange(from = 0, to = 255) alpha: Int):Int {
        return withAlpha(this, alpha)
    }

    /**
     * 设置颜色透明（比例值）,java 调用
     */
    fun Int.withAlphaRatio(@FloatRange(from = 0.0, to = 1.0) alpha: Float):Int {
        return withAlphaFraction(this, alpha)
    }
}
