package com.didi.sdk.business.core.hotmap.mode;

/** The data of the hot map's cards. */
public class OrangeItemData {

    /** What a hot-map card row shows. */
    public interface OrangeViewDelegate {
    }
}
