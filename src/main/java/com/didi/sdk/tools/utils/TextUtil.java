package com.didi.sdk.tools.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Text checks and the formatting of amounts, prices, times and highlighted text for display.
 */
public final class TextUtil {
    /**
     * A number inside a text, with its decimal or grouping separators and a trailing percent sign.
     */
    private static final Pattern NUMBER = Pattern.compile("\\d+(?:[.,]\\d+)*%?");

    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isEqual(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /**
     * Grouped the locale's way, with at most two decimals and no trailing zeros; null gives "".
     */
    public static String formatAmount(Number value, Locale locale) {
        if (value == null) {
            return "";
        }
        NumberFormat format = NumberFormat.getNumberInstance(locale);
        format.setMaximumFractionDigits(2);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * The symbol before the amount, rounded to two decimals without trailing zeros ("¥12.5");
     * a null amount gives "".
     */
    public static String formatPrice(Number amount, String symbol) {
        if (amount == null) {
            return "";
        }
        BigDecimal price = new BigDecimal(amount.toString()).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return (symbol == null ? "" : symbol) + price.toPlainString();
    }

    /**
     * Date and time of the millisecond timestamp in the device's time zone.
     */
    public static String formatTime(long timeMillis, Locale locale) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", locale).format(new Date(timeMillis));
    }

    /**
     * Every number in the text (with its separators and a trailing %) gets the size in dp, the
     * color and, if asked, bold; null gives "".
     */
    public static CharSequence highlight(String text, int sizeDp, int color, boolean bold) {
        if (text == null) {
            return "";
        }
        SpannableString spannable = new SpannableString(text);
        Matcher matcher = NUMBER.matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannable.setSpan(new AbsoluteSizeSpan(sizeDp, true), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * Colors every occurrence of target in the text; an empty target colors nothing.
     */
    public static Spannable attachHighlightSpan(String text, String target, int color) {
        SpannableString spannable = new SpannableString(text);
        if (isEmpty(target)) {
            return spannable;
        }
        int start = text.indexOf(target);
        while (start >= 0) {
            spannable.setSpan(new ForegroundColorSpan(color), start, start + target.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = text.indexOf(target, start + target.length());
        }
        return spannable;
    }

    /**
     * Wraps the text (which may hold HTML) in a font tag of the color, for Html.fromHtml; null
     * stays null.
     */
    public static String attachTextColorSpan(String text, String color) {
        if (text == null) {
            return null;
        }
        return "<font color=\"" + color + "\">" + text + "</font>";
    }
}
