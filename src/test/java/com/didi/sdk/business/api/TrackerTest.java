package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.didichuxing.omega.sdk.Omega;

@RunWith(RobolectricTestRunner.class)
public class TrackerTest {

    @Test
    public void eventsCarryCommonAttributesAppDetailsAndTheirOwnParams() {
        Tracker tracker = Tracker.getInstance();
        tracker.setConfig(new NetConfig.Builder().mas("mas.host").omega("omega.host")
                .listener(new NetConfig.Listener() {
                    public String packageName() { return "pkg"; }
                    public String appName() { return "app"; }
                    public String extra() { return ""; }
                    public String companyId() { return "42"; }
                }).build());
        tracker.put("source_type", 2);
        Map<String, Object> params = new HashMap<>();
        params.put("oid", "o1");
        params.put("source_type", 3);

        tracker.trackEvent("tech_order_cancel", params);

        Omega.Event last = lastNamed("tech_order_cancel");
        assertEquals("o1", last.attrs.get("oid"));
        assertEquals(3, last.attrs.get("source_type"));
        assertEquals("pkg", last.attrs.get("package_name"));
        assertEquals("42", last.attrs.get("company_id"));
        assertEquals(tracker.getTraceId(), last.attrs.get("trace_id"));
        tracker.trackEvent("plain", Collections.emptyMap());
        assertEquals(2, lastNamed("plain").attrs.get("source_type"));
    }

    private static Omega.Event lastNamed(String name) {
        List<Omega.Event> events = Omega.getTrackedEvents();
        for (int i = events.size() - 1; i >= 0; i--) if (events.get(i).name.equals(name)) return events.get(i);
        throw new AssertionError("no event " + name);
    }
}
