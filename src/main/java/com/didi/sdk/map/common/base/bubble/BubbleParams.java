package com.didi.sdk.map.common.base.bubble;

/**
 * Parameters that go with a bubble.
 */
public class BubbleParams {

    /** Values the bubble's tracking events carry. */
    public static class ExtOmegaParam {
        public String source;
    }
}
