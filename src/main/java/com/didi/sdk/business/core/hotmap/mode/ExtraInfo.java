package com.didi.sdk.business.core.hotmap.mode;

/**
 * A feature row on a hot-map card: its text, a highlighted part with its suffix and colour, and an
 * icon whose tap shows the bubble text.
 */
public class ExtraInfo {
    public String text;
    public String highlightText;
    public String highlightSuffix;
    public String highlightColor;
    public String bubbleText;
    public String iconUrl;

    public String text() {
        return text;
    }

    public String highlightText() {
        return highlightText;
    }

    public String highlightSuffix() {
        return highlightSuffix;
    }

    public String highlightColor() {
        return highlightColor;
    }

    public String bubbleText() {
        return bubbleText;
    }

    public String iconUrl() {
        return iconUrl;
    }
}
