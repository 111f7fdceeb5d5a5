/*
 * Exposes the application object, its context, the current fragment activity and the activity
 * stack to the AppContext contract. It reads them from the driver application singleton, the raw
 * base activity and the activity stack singleton, and keeps no state of its own.
 */
package app.config9;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.business.api.AppContext;
import com.didi.sdk.business.view.BaseRawActivity;
import com.peltelin.driver.app.HHDriverApplication;

import java.util.List;
import app.annotation.AliasInfo;
import appcore.ActivityStack;

@AliasInfo(AppContext.class)
public class AppContextProvider implements AppContext {

    @Override
    @NonNull
    public Context getAppContext() {
        return HHDriverApplication.getInstance().getApplicationContext();
    }

    @Override
    @Nullable
    public FragmentActivity getCurrentFragmentActivity() {
        // The result comes from the raw base activity's static tracker, so it may be null when no
        // such activity is current.
        return BaseRawActivity.getCurrentActivity();
    }

    @Override
    @Nullable
    public List<Activity> getActivityStack() {
        // The list and top activity both come from the same stack singleton that AppStateManager
        // registers a callback with.
        return ActivityStack.getInstance().getActivities();
    }

    @Nullable
    @Override
    public Activity getTopActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }

    @NonNull
    @Override
    public Application getApplication() {
        return HHDriverApplication.getInstance();
    }
}
