package com.peltelin.driver.util;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.Omega;
import com.peltelin.driver.app.HHDriverApplication;
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    @Test
    public void eventsCarryTheCommonParametersUnlessTheCallerSetThem() {
        Map<String, Object> params = new HashMap<>();
        params.put("orderid", "o7");
        EventTracker.track("event_tracker_test", "label", params);
        EventTracker.track("event_tracker_test_plain");

        Map<String, Object> first = find("event_tracker_test");
        assertEquals("o7", first.get("orderid"));
        assertEquals(false, first.containsKey("order_id"));
        assertEquals("null", first.get("order_status"));
        assertEquals(HHDriverApplication.getInstance().getVersionCode(), first.get("app_vcode"));
        Map<String, Object> plain = find("event_tracker_test_plain");
        assertEquals("null", plain.get("order_id"));
        assertEquals(true, plain.containsKey("car_level"));

        AudioRecorderInitHelper.setServing("tracked-1", 1);
        try {
            EventTracker.track("event_tracker_test_served");
            assertEquals("tracked-1", find("event_tracker_test_served").get("order_id"));
        } finally {
            AudioRecorderInitHelper.setServing(null, 0);
        }
    }

    private static Map<String, Object> find(String name) {
        Omega.Event found = null;
        for (Omega.Event e : Omega.getTrackedEvents()) {
            if (e.name.equals(name)) found = e;
        }
        return found.attrs;
    }
}
