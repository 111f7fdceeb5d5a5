package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import locator.ServiceLocator;

/** Static way in to the registered {@link AppContext}. */
public class AppProvider {

    private static final AppProvider INSTANCE = new AppProvider();

    private volatile int recordProtocolFlag;

    public static AppProvider getInstance() {
        return INSTANCE;
    }

    private AppContext context() {
        AppContext context = ServiceLocator.load(AppContext.class).get();
        if (context == null) throw new IllegalStateException("no AppContext provider registered");
        return context;
    }

    public Context getAppContext() {
        return context().getAppContext();
    }

    public Application getApplication() {
        return context().getApplication();
    }

    public Activity getTopActivity() {
        return context().getTopActivity();
    }

    public FragmentActivity getCurrentFragmentActivity() {
        return context().getCurrentFragmentActivity();
    }

    /** Whether the driver agreed to in-trip recording, as the server last said (1: agreed). */
    public int getRecordProtocolFlag() {
        return recordProtocolFlag;
    }

    public void setRecordProtocolFlag(int flag) {
        recordProtocolFlag = flag;
    }
}
