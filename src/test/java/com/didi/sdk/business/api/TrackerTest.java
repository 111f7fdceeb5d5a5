package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analytics.upload.EventUploader;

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

        List<EventUploader.Event> events = EventUploader.events();
        EventUploader.Event last = events.get(events.size() - 1);
        assertEquals("tech_order_cancel", last.id);
        assertEquals("o1", last.params.get("oid"));
        assertEquals(3, last.params.get("source_type"));
        assertEquals("pkg", last.params.get("package_name"));
        assertEquals("42", last.params.get("company_id"));
        assertEquals(tracker.getTraceId(), last.params.get("trace_id"));
        assertEquals("omega.host", EventUploader.getOmegaHost());
        tracker.trackEvent("plain", Collections.emptyMap());
        assertEquals(2, EventUploader.events().get(events.size()).params.get("source_type"));
    }
}
