package ug;

import android.app.Activity;
import android.app.Application;

import com.didi.sdk.business.api.ActivityLifecycleAdapter;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the app is in the foreground, from its started activities: registered with the
 * Application as activity lifecycle callbacks, it tells its callbacks when the first activity
 * starts and when the last one stops.
 */
public final class ActivityStack extends ActivityLifecycleAdapter {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<ActivityCallbacks.Callback> callbacks = new CopyOnWriteArrayList<>();
    private Application application;
    private int started;

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void registerCallback(ActivityCallbacks.Callback callback) {
        callbacks.add(callback);
    }

    public void unregisterCallback(ActivityCallbacks.Callback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // the count is of the running Application's activities
        if (activity.getApplication() != application) {
            application = activity.getApplication();
            started = 0;
        }
        if (started++ == 0) {
            for (ActivityCallbacks.Callback callback : callbacks) callback.onForeground(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (started > 0 && --started == 0) {
            for (ActivityCallbacks.Callback callback : callbacks) callback.onBackground(activity);
        }
    }
}
