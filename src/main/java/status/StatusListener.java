package status;

import com.didi.sdk.business.core.msg.api.model.HomeMsg;

import homemsg.HomeMsgCenter;

/** Tells the home screen of changes to what it shows. */
public final class StatusListener {

    private StatusListener() {
    }

    /** A new home message: the home message centre shows it. */
    public static void notifyHomeMsg(HomeMsg msg) {
        HomeMsgCenter.post(msg);
    }
}
