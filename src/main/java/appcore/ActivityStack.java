package appcore;

import android.app.Activity;
import android.os.Bundle;

import com.didi.sdk.business.api.ActivityLifecycleAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's open activities, oldest first. Registered with the Application as its activity
 * lifecycle callbacks; when the last activity is destroyed the callbacks hear onAppDestroy.
 */
public class ActivityStack extends ActivityLifecycleAdapter {

    /** Told when the last activity has gone. */
    public interface Callback {
        void onAppDestroy();
    }

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new CopyOnWriteArrayList<>();
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    public Activity getTopActivity() {
        int size = activities.size();
        return size == 0 ? null : activities.get(size - 1);
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed activity is the top one.
        if (activities.remove(activity)) activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activities.remove(activity) && activities.isEmpty()) {
            for (Callback callback : callbacks) callback.onAppDestroy();
        }
    }
}
