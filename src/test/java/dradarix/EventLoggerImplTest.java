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
        int before = Omega.getTrackedEvents().size();
        logger.logEvent("face_start", Collections.singletonMap("step", 1));
        logger.logJsonEvent("face_done", null, new JSONObject().put("k", "v"));
        assertEquals(before, Omega.getTrackedEvents().size());

        logger.uploadLogs();
        List<Omega.Event> events = Omega.getTrackedEvents();
        Omega.Event first = events.get(before);
        assertEquals("face_start", first.name);
        assertEquals("{\"step\":1}", first.attrs.get("eventDetail"));
        assertEquals("{}", first.attrs.get("extra"));
        assertEquals("s1", first.attrs.get("sessionId"));
        assertEquals("1", first.attrs.get("channel"));
        assertEquals("owner", first.attrs.get("owner"));
        assertEquals("{\"k\":\"v\"}", events.get(before + 1).attrs.get("extra"));
    }
}
