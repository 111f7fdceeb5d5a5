package com.didi.unifylogin.entrance;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.one.unifylogin.login.R;

/**
 * Stand-in for the login SDK's pages (the SDK and its login server can't be had here): each page
 * shows its title and that sign-in is not available; nobody signs in, sets or verifies anything.
 */
public abstract class LoginStandInActivity extends Activity {

    protected LinearLayout content;

    protected abstract int titleRes();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        addText(getString(titleRes()));
        addText(getString(R.string.login_unavailable));
        setContentView(content);
    }

    protected TextView addText(CharSequence text) {
        TextView view = new TextView(this);
        view.setText(text);
        content.addView(view);
        return view;
    }
}
