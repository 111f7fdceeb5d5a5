package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** The app's activities as the system knows them. */
public class ActivityProvider {

    private static final ActivityProvider INSTANCE = new ActivityProvider();

    public static ActivityProvider getInstance() {
        return INSTANCE;
    }

    /** The activity the launcher starts the app with. */
    @SuppressWarnings("unchecked")
    public Class<? extends Activity> getLauncherActivityClass() {
        Context context = AppProvider.getInstance().getAppContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) return null;
        try {
            return (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
