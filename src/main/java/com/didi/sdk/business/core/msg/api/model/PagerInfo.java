package com.didi.sdk.business.core.msg.api.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One page of the message box as the server answers it: the messages and the box's tabs. */
public class PagerInfo extends BaseNetResponse {

    @SerializedName("data")
    public PagerData data;

    public static class PagerData {
        @SerializedName("list")
        public List<HomeMsg> mList;
        @SerializedName("tabs")
        public List<TabData> mTabDatas;
    }

    /** A tab of the message box: the type its messages are loaded by, and its name. */
    public static class TabData {
        @SerializedName("type")
        public int mType;
        @SerializedName("name")
        public String mName;
    }
}
