package com.didi.sdk.business.core.msg.api.model;

import android.text.TextUtils;

import com.didi.sdk.business.api.TimeManager;
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * A message shown on the home screen and in the message box: its texts, where a tap on it or on its
 * buttons leads, and when it disappears. Field names in JSON are the server's.
 */
public class HomeMsg {

    /** Pay-request messages: shown to the driver until paid or for an hour. */
    public static final int MSG_TYPE_PAY_REQ = 2;

    @SerializedName("uid")
    public String mUid;
    @SerializedName("msg_id")
    public String mMsgId;
    @SerializedName("msg_type")
    public int mMsgType;
    @SerializedName("msg_sub_type")
    public int mMsgSubType;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("text")
    public String mText;
    @SerializedName("source")
    public String mSource;
    @SerializedName("statistics_content")
    public String mStatisticsContent;
    @SerializedName("push_time")
    public long mPushTimeInSeconds;
    @SerializedName("disappear_time")
    public long mDisappearTime;
    @SerializedName("portal_type")
    public int mPortalType;
    @SerializedName("portal_url")
    public String mPortalUrl;
    @SerializedName("extend_value")
    public String mExtendValue;
    @SerializedName("action_button")
    public ActionButton mActionButton;
    @SerializedName("bottom")
    public ActionButton mBottom;
    @SerializedName("disappear_strategy")
    public DisappearStrategy mDisappearStrategy;

    /** The message-box tab it was loaded for. */
    public transient int msgTabType;
    /** {@link #mExtendValue} read by {@link #parseData()}; null when it holds none. */
    public transient ExtendValue mExtendData;

    public static class ActionButton {
        @SerializedName("type")
        public int mType;
        @SerializedName("text")
        public String mText;
        @SerializedName("url")
        public String mUrl;
    }

    public static class DisappearStrategy {
        /** 1: the message with {@link #mDisappearMsgId} disappears. */
        @SerializedName("type")
        public int mDisappearType;
        @SerializedName("msg_id")
        public String mDisappearMsgId;
    }

    /** The order a message leads to. */
    public static class ExtendValue {
        @SerializedName("oid")
        public String orderId;
        @SerializedName("travel_id")
        public String travelId;
        @SerializedName("jump_type")
        public int jumpType;

        public boolean isValid() {
            return !TextUtils.isEmpty(orderId);
        }
    }

    /** Reads the extend value's order, where it holds one. */
    public void parseData() {
        try {
            mExtendData = TextUtils.isEmpty(mExtendValue) ? null : new Gson().fromJson(mExtendValue, ExtendValue.class);
        } catch (RuntimeException e) {
            mExtendData = null;
        }
    }

    /** The home message of a pay request; null when it has neither title nor content. */
    public static HomeMsg fromPayReq(DriverMsgPayReq req) {
        if (req == null || (TextUtils.isEmpty(req.title) && TextUtils.isEmpty(req.content))) return null;
        HomeMsg msg = new HomeMsg();
        msg.mMsgId = req.msg_id;
        msg.mMsgType = MSG_TYPE_PAY_REQ;
        msg.mTitle = req.title;
        msg.mText = req.content;
        msg.mStatisticsContent = req.title;
        msg.mPushTimeInSeconds = TimeManager.getInstance().getTimeSource().getCurrentSeconds();
        msg.mDisappearTime = msg.mPushTimeInSeconds + 3600L;
        return msg;
    }
}
