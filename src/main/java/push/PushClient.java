package push;

import com.didi.sdk.foundation.push.didi.DiPushCenter;

/** The app's push connection, as the app's state hands it on. */
public final class PushClient {

    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance() {
        return INSTANCE;
    }

    /** Stops the push connection service. */
    public void stopPush() {
        DiPushCenter.INSTANCE.stopPushConnService();
    }

    /** Tells the push start listeners whether the connection is now offline. */
    public void onNetworkChanged() {
        DiPushCenter.INSTANCE.notifyConnectionChanged(!DiPushCenter.INSTANCE.isConnected());
    }
}
