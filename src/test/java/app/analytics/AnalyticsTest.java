package app.analytics;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.Omega;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {

    @Test
    public void eventReachesOmegaWithItsParam() {
        Analytics.trackEventWithParam("test_order_click", "oid", "42");

        List<Omega.Event> events = Omega.getTrackedEvents();
        Omega.Event last = null;
        for (Omega.Event event : events) if (event.name.equals("test_order_click")) last = event;
        assertEquals(Map.of("oid", "42"), last.attrs);
    }
}
