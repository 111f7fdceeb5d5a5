package com.didi.unifylogin.entrance;

import com.didi.one.unifylogin.login.R;

/**
 * Stand-in for the login SDK's page of the same name (the SDK can't be had here).
 */
public class ThirdPartySetActivity extends LoginStandInActivity {

    @Override
    protected int titleRes() {
        return R.string.login_third_party_set;
    }
}
