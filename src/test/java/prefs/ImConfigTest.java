package prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImConfigTest {

    @Test
    public void driverIdUidAndPhoneComeFromTheImConfigPrefs() {
        Context app = RuntimeEnvironment.getApplication();
        ImConfig.instance = null;
        ImConfig.uid = 0;
        ImConfig.cachedPhone = null;
        app.getSharedPreferences("imconfig", Context.MODE_PRIVATE).edit()
                .putString("new_driver_id", "not-a-number").putString("driver_phone", "13800000000").commit();
        ImConfig config = ImConfig.getInstance(app);

        // An id that is no number leaves uid at 0, so it is read again later.
        assertEquals(0, config.getUid());
        app.getSharedPreferences("imconfig", Context.MODE_PRIVATE).edit().putString("new_driver_id", "42").commit();
        assertEquals(42, config.getUid());
        assertEquals("42", config.getDriverId());
        assertEquals("13800000000", config.getPhone());
        // Nobody is signed in, so the login store holds no token.
        assertNull(config.getToken2());
    }
}
