package com.didi.sdk.business.api;

/** Receives the messages that come in through push. */
public interface PushMessageCallback {

    void onPushMessage(Object pushMsg);
    void onActionMsg(String msgId, int msgType, int msgSubType, String title, String content, String source, String btnText, String btnUrl, boolean isNativeBtnUrl);
    void onDisappearMsg(String msgId, int msgType, int msgSubType, String targetMsgId);
}
