package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

/** The running app: its context, its Application and its activities. */
public interface AppContext {

    Context getAppContext();

    FragmentActivity getCurrentFragmentActivity();

    List<Activity> getActivityStack();

    Activity getTopActivity();

    Application getApplication();
}
