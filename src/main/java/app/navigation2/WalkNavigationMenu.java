package app.navigation2;

import android.app.Activity;

import com.didi.map.outer.model.LatLng;
import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.business.api.ToastManager;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.peltelin.driver.R;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import nav.NavUtils;

/**
 * The home menu's walking navigation: posts the driver's position as a form to the base URL through
 * WalkNavigationNetUtil, tracks the outcome and toasts it.
 */
public final class WalkNavigationMenu {
    private WalkNavigationMenu() {
    }

    public static void request(Activity activity) {
        if (!WalkNavigationNetUtil.isServiceReady()) WalkNavigationNetUtil.init(activity.getApplicationContext());
        LatLng position = NavUtils.getLastValidLocation(activity);
        if (position == null) {
            WalkNavigationTracker.INSTANCE.trackStatus(null, WalkNavigationTracker.STATUS_LOCATION_FAILED, "");
            ToastManager.getInstance().showToast(R.string.walk_navigation_no_location);
            return;
        }
        String url = NetRequestManager.buildUrl(RequestEnv.getInstance().getBaseUrl()) + "/";
        byte[] form = ("lat=" + position.latitude + "&lng=" + position.longitude).getBytes(StandardCharsets.UTF_8);
        new Thread(() -> {
            int[] error = {0};
            byte[] route = null;
            try {
                route = WalkNavigationNetUtil.postForm(url, form, (code, msg) -> error[0] = code);
            } catch (IOException e) {
                error[0] = -1;
            }
            int status = route == null ? WalkNavigationTracker.STATUS_REQUEST_FAILED
                    : route.length == 0 ? WalkNavigationTracker.STATUS_NO_RESULT : WalkNavigationTracker.STATUS_RESULT_CURVE;
            WalkNavigationTracker.INSTANCE.trackStatus(null, status, "");
            String text = route == null ? activity.getString(R.string.walk_navigation_failed, error[0])
                    : activity.getString(R.string.walk_navigation_result, route.length);
            activity.runOnUiThread(() -> ToastManager.getInstance().showToast(text));
        }).start();
    }
}
