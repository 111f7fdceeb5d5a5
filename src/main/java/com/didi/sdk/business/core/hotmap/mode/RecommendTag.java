package com.didi.sdk.business.core.hotmap.mode;

/** A recommendation tag on a hot-map card: its text and colours ("#RRGGBB" strings). */
public class RecommendTag {
    public String text;
    public String textColor;
    public String bgColor;
}
