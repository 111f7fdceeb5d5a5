package com.didi.sdk.business.view;

import androidx.fragment.app.FragmentActivity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Base of the app's screens: knows which of them is in front and can close them all. */
public class BaseRawActivity extends FragmentActivity {

    private static final List<BaseRawActivity> OPEN = new CopyOnWriteArrayList<>();
    private static volatile BaseRawActivity current;

    public static FragmentActivity getCurrentActivity() {
        return current;
    }

    public static void finishAll() {
        for (BaseRawActivity activity : OPEN) activity.finish();
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OPEN.add(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        current = this;
    }

    @Override
    protected void onDestroy() {
        OPEN.remove(this);
        if (current == this) current = null;
        super.onDestroy();
    }
}
