package com.didi.sdk.tools.utils;

import static org.junit.Assert.assertEquals;

import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextUtilTest {

    @Test
    public void pricesAndAmountsAreRoundedToTwoDecimals() {
        assertEquals("¥12.5", TextUtil.formatPrice(12.499, "¥"));
        assertEquals("¥3", TextUtil.formatPrice(3.0, "¥"));
        assertEquals("", TextUtil.formatPrice(null, "¥"));
        assertEquals("1.234,57", TextUtil.formatAmount(1234.567, Locale.GERMANY));
    }

    @Test
    public void highlightColorsOnlyTheNumbers() {
        Spanned text = (Spanned) TextUtil.highlight("Earn 12.5% more in 3 days", 24, 0xFFFA6528, true);
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals("12.5%", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
        assertEquals("3", text.subSequence(text.getSpanStart(spans[1]), text.getSpanEnd(spans[1])).toString());
    }
}
