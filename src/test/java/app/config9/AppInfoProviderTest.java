package app.config9;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.business.api.Tracker;
import com.didichuxing.omega.sdk.Omega;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AppInfoProviderTest {

    @Test
    public void theRunningAppAnswersFromItsProvider() {
        assertEquals("com.peltelin.driver", AppInfo.getInstance().getPackageName());
        assertEquals("1.0", AppInfo.getInstance().getVersionName());

        // The tracker set up at start reads the app's details through AppInfo for each event.
        Tracker.getInstance().trackEvent("app_info_test");
        Map<String, Object> params = null;
        for (Omega.Event event : Omega.getTrackedEvents()) if (event.name.equals("app_info_test")) params = event.attrs;
        assertEquals("com.peltelin.driver", params.get("package_name"));
        assertEquals("0", params.get("company_id"));
    }
}
