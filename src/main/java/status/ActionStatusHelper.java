package status;

import android.content.Context;
import android.content.SharedPreferences;

/** Keeps the status code of each kind of assistant action, across restarts. */
public class ActionStatusHelper {
    private static volatile ActionStatusHelper instance;
    private final SharedPreferences prefs;

    private ActionStatusHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("assistant_action_status", Context.MODE_PRIVATE);
    }

    public static ActionStatusHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ActionStatusHelper.class) {
                if (instance == null) {
                    instance = new ActionStatusHelper(context);
                }
            }
        }
        return instance;
    }

    public void updateStatus(int type, int status) {
        prefs.edit().putInt("status_" + type, status).apply();
    }

    /** -1 when no status of the type was kept. */
    public int getStatus(int type) {
        return prefs.getInt("status_" + type, -1);
    }
}
