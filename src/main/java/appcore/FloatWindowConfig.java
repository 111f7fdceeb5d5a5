package appcore;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.didi.sdk.business.api.AppProvider;

/** Whether the analytics floating (debug) window is on: in debuggable builds only. */
public final class FloatWindowConfig {

    private FloatWindowConfig() {
    }

    public static boolean isEnabled() {
        Context context = AppProvider.getInstance().getAppContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
