package dradarix;

import static org.junit.Assert.assertEquals;

import com.didichuxing.omega.sdk.Omega;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventLoggerImplTest {

    @Test
    public void eventsWaitUntilUploadedWithTheirSession() throws Exception {
        EventLoggerImpl logger = new EventLoggerImpl("biz", "tok", "s1", "extra", "owner");
        logger.logEvent("face_start", Collections.singletonMap("step", 1));
        logger.logJsonEvent("face_done", null, new JSONObject().put("k", "v"));
        assertEquals(0, named("face_start").size());

        logger.uploadLogs();
        Omega.Event first = named("face_start").get(0);
        assertEquals("face_start", first.name);
        assertEquals("{\"step\":1}", first.attrs.get("eventDetail"));
        assertEquals("{}", first.attrs.get("extra"));
        assertEquals("s1", first.attrs.get("sessionId"));
        assertEquals("1", first.attrs.get("channel"));
        assertEquals("owner", first.attrs.get("owner"));
        assertEquals("{\"k\":\"v\"}", named("face_done").get(0).attrs.get("extra"));
    }

    private static List<Omega.Event> named(String name) {
        List<Omega.Event> events = new java.util.ArrayList<>();
        for (Omega.Event event : Omega.getTrackedEvents()) {
            if (name.equals(event.name)) events.add(event);
        }
        return events;
    }
}
