/*
 * Turns SDK push callbacks into HomeMsg objects and posts them to HomeMsgCenter. Action messages
 * get a current-time stamp, a one-hour expiry and a button whose type depends on whether its URL
 * is native. Disappear messages carry a strategy naming another message to remove. Pay-request
 * pushes are converted by HomeMsg.fromPayReq, and push objects of any other type are ignored.
 */
package app.config9;

import com.didi.sdk.business.api.PushMessageCallback;
import com.didi.sdk.business.api.TimeManager;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;
import app.annotation.AliasInfo;
import homemsg.HomeMsgCenter;

/**
 * 系统消息处理
 */
@AliasInfo(PushMessageCallback.class)
public class PushMessageHandler implements PushMessageCallback {

    @Override
    public void onPushMessage(Object pushMsg) {
        // Only DriverMsgPayReq payloads are handled; any other object, including null, is dropped
        // without logging.
        if (pushMsg instanceof DriverMsgPayReq) {
            handlePayReqPush(pushMsg);
        }
    }

    @Override
    public void onActionMsg(String msgId, int msgType, int msgSubType, String title, String content, String source, String btnText, String btnUrl, boolean isNativeBtnUrl) {
        sendActionMsg(msgId, msgType, msgSubType, title, content, source, btnText, btnUrl, isNativeBtnUrl);
    }

    @Override
    public void onDisappearMsg(String msgId, int msgType, int msgSubType, String targetMsgId) {
        sendDisappearMsg(msgId, msgType, msgSubType, targetMsgId);
    }

    public final void sendActionMsg(String msgId, int msgType, int msgSubType, String title, String content, String source,
                                    String btnText, String btnUrl, boolean isNativeBtnUrl) {
        HomeMsg homeMsg = new HomeMsg();
        homeMsg.mMsgId = msgId;
        homeMsg.mMsgType = msgType;
        homeMsg.mMsgSubType = msgSubType;
        homeMsg.mTitle = title;
        homeMsg.mText = content;
        homeMsg.mSource = source;
        // Statistics content reuses the title rather than the body text.
        homeMsg.mStatisticsContent = title;
        homeMsg.mPushTimeInSeconds = TimeManager.getInstance().getTimeSource().getCurrentSeconds();
        // Expiry is one hour after the push time, e.g. a push at 1000 s disappears at 4600 s.
        homeMsg.mDisappearTime = homeMsg.mPushTimeInSeconds + 3600L;
        homeMsg.mActionButton = new HomeMsg.ActionButton();
        // Native URLs map to 18 and others to 10; the same code is reused as the portal type
        // below, and the button URL doubles as the portal URL.
        homeMsg.mActionButton.mType = isNativeBtnUrl ? 18 : 10;
        homeMsg.mActionButton.mText = btnText;
        homeMsg.mActionButton.mUrl = btnUrl;
        homeMsg.mPortalUrl = btnUrl;
        homeMsg.mPortalType = isNativeBtnUrl ? 18 : 10;
        HomeMsgCenter.post(homeMsg);
    }

    public final void sendDisappearMsg(String msgId, int msgType, int msgSubType, String targetMsgId) {
        HomeMsg homeMsg = new HomeMsg();
        homeMsg.mMsgId = msgId;
        homeMsg.mMsgType = msgType;
        homeMsg.mMsgSubType = msgSubType;
        homeMsg.mDisappearStrategy = new HomeMsg.DisappearStrategy();
        // The strategy targets the targetMsgId parameter, not this message's own msgId.
        homeMsg.mDisappearStrategy.mDisappearType = 1;
        homeMsg.mDisappearStrategy.mDisappearMsgId = targetMsgId;
        HomeMsgCenter.post(homeMsg);
    }

    public final void handlePayReqPush(Object pushMsg) {
        // The cast relies on the caller having checked the type; onPushMessage does, but a direct
        // call with another type throws ClassCastException.
        HomeMsg homeMsg = HomeMsg.fromPayReq(((DriverMsgPayReq) pushMsg));
        // fromPayReq can yield null, in which case nothing is posted.
        if (homeMsg != null) {
            HomeMsgCenter.post(homeMsg);
        }
    }

}
