package com.didi.unifylogin.entrance;

import android.os.Bundle;

import com.didi.one.unifylogin.login.R;
import com.didi.thirdpartylogin.base.ThirdPartyLoginManager;
import com.didi.thirdpartylogin.base.onekey.AbsOneKeyLogin;
import com.didi.unifylogin.api.ILoginConfigApi;
import com.didi.unifylogin.api.LoginPreferredConfig;
import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.listener.LoginListeners;

/**
 * Stand-in for the login SDK's login page (the SDK and its login server can't be had here). Like
 * the SDK's page it asks the one-key login the app set whether it can be used and shows the laws
 * the app set, each title in its colour with its link; nobody signs in. Left with back, it tells
 * the app's login listeners that the login was cancelled.
 */
public class OneLoginActivity extends LoginStandInActivity {

    @Override
    protected int titleRes() {
        return R.string.login_title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AbsOneKeyLogin oneKey = ThirdPartyLoginManager.getOneKeyLogin();
        if (oneKey != null) {
            addText(oneKey.isSupport() ? oneKey.getLoginText() : getString(R.string.login_one_key_unavailable));
        }
        for (ILoginConfigApi.Law law : LoginPreferredConfig.getLawList()) {
            addText(law.getTitle() + " " + law.getUrl()).setTextColor(law.getColor());
        }
    }

    @Override
    public void onBackPressed() {
        for (LoginListeners.LoginListener listener : ListenerManager.getLoginListeners()) {
            listener.onCancel();
        }
        super.onBackPressed();
    }
}
