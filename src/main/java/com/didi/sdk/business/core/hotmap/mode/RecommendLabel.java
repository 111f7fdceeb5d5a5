package com.didi.sdk.business.core.hotmap.mode;

/** A label on a hot-map card: its text and colours ("#RRGGBB" strings from the server). */
public class RecommendLabel {
    public String text;
    public String textColor;
    public String bgColor;

    public String text() {
        return text;
    }

    public String textColor() {
        return textColor;
    }

    public String bgColor() {
        return bgColor;
    }
}
