package ug;

import android.app.Activity;

/** What the app's foreground tracking tells. */
public final class ActivityCallbacks {

    private ActivityCallbacks() {
    }

    /** Told when the app comes to the foreground and when it goes to the background. */
    public interface Callback {
        void onForeground(Activity activity);

        void onBackground(Activity activity);
    }
}
