package com.didi.unifylogin.entrance;

import android.os.Bundle;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.api.LoginThirdApi;

/**
 * Stand-in for the login SDK's verify-code page (the SDK can't be had here): it shows the number
 * handed to it; no code is sent.
 */
public class VerifyCodeActivity extends LoginStandInActivity {

    @Override
    protected int titleRes() {
        return R.string.login_verify_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addText(getString(R.string.login_verify_code_phone, String.valueOf(LoginThirdApi.getPhone())));
    }
}
