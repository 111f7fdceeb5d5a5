package com.didi.unifylogin.externalfunction;

import android.content.Context;

import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;
import com.didi.unifylogin.utils.LoginLog;

/**
 * Stand-in for the login SDK's logout (the SDK and its login server can't be had here): it drops
 * the session that the stand-in store holds and tells the logout listeners that the app
 * registered in ListenerManager, in the order they were added.
 */
public class LoginOutManager {

    public void logout(Context context) {
        LoginLog.log("logout");
        LoginStore.getInstance().clear();
        for (LoginListeners.LoginOutListener listener : ListenerManager.getLoginOutListeners()) {
            listener.onSuccess();
        }
    }
}
