package com.didi.sdk.map.common.base.bubble;

/**
 * The bubble over a chosen POI: its text and a tip below, each with its colour ("#RRGGBB").
 */
public class CommonPoiSelectBubble extends Bubble {
    public String text;
    public String textColor;
    public String tipsText;
    public String tipsTextColor;
    public boolean showRightArrow = true;
    public BubbleParams.ExtOmegaParam extOmegaParam;

    public CommonPoiSelectBubble setText(String text) {
        this.text = text;
        return this;
    }

    public CommonPoiSelectBubble setTextColor(String color) {
        this.textColor = color;
        return this;
    }

    public CommonPoiSelectBubble setTipsText(String text) {
        this.tipsText = text;
        return this;
    }

    public CommonPoiSelectBubble setTipsTextColor(String color) {
        this.tipsTextColor = color;
        return this;
    }

    public CommonPoiSelectBubble setShowRightArrow(boolean show) {
        this.showRightArrow = show;
        return this;
    }

    public void setExtOmegaParam(BubbleParams.ExtOmegaParam param) {
        this.extOmegaParam = param;
    }
}
