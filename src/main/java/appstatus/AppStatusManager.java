package appstatus;

import appcore.ActivityStack;

/** Whether the app is in use: active while any of its Activities is open. */
public class AppStatusManager {
    private static final AppStatusManager INSTANCE = new AppStatusManager();

    public static AppStatusManager getInstance() {
        return INSTANCE;
    }

    public boolean isActive() {
        return !ActivityStack.getInstance().getActivities().isEmpty();
    }
}
