package com.kf.universal.pay.onecar.util

import android.content.res.Resources
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan

/**
 * Highlights the parts of a text that are marked with braces, e.g. "Pay {12.5} yuan": the braces
 * go, the marked part takes the colour, size (dp, 0 keeps it), font and weight. Text without
 * marks is highlighted whole. A second range takes its own colour.
 */
object HighlightUtil {

    class HighlightRange(val start: Int, val end: Int, val color: Int)

    fun highlightWithTextSize(
        text: String,
        dp: Int,
        color: Int,
        font: Typeface?,
        isBold: Boolean,
        secondPart: HighlightRange?
    ): CharSequence {
        val plain = StringBuilder()
        val ranges = ArrayList<IntArray>()
        var start = -1
        for (c in text) {
            when {
                c == '{' && start < 0 -> start = plain.length
                c == '}' && start >= 0 -> {
                    ranges.add(intArrayOf(start, plain.length))
                    start = -1
                }
                else -> plain.append(c)
            }
        }
        if (ranges.isEmpty()) ranges.add(intArrayOf(0, plain.length))
        val spannable = SpannableString(plain)
        val flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        for ((from, to) in ranges.map { it[0] to it[1] }) {
            if (color != 0) spannable.setSpan(ForegroundColorSpan(color), from, to, flags)
            if (dp > 0) {
                val px = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
                spannable.setSpan(AbsoluteSizeSpan(px), from, to, flags)
            }
            if (isBold) spannable.setSpan(StyleSpan(Typeface.BOLD), from, to, flags)
            if (font != null) spannable.setSpan(TypefaceSpan(font), from, to, flags)
        }
        if (secondPart != null && secondPart.start >= 0 && secondPart.end <= plain.length && secondPart.start < secondPart.end) {
            spannable.setSpan(ForegroundColorSpan(secondPart.color), secondPart.start, secondPart.end, flags)
        }
        return spannable
    }
}
