package pay.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didichuxing.omega.sdk.Omega;
import com.fin.pay.pay.FinPayUtmInfo;
import com.fin.pay.pay.PayManager;
import com.fin.pay.pay.model.FinPayAgreementInfo;
import com.fin.pay.pay.model.pay.FinPaySDKPageParams;
import com.fin.pay.pay.model.pay.FinPayViewParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import config.ConfigHolder;
import pay.tracker.PayTrackerImpl;

@RunWith(RobolectricTestRunner.class)
public class PayHelpersTest {

    @After
    public void reset() {
        ConfigHolder.getInstance().getConfigs().clear();
        PayManager.getInstance().setViewParams(null);
        AgreementHolder.getInstance().clearAgreementInfo();
    }

    @Test
    public void channelIdComesFromExtInfoThenUtmThenGlobalConfigThenViewParams() {
        FinPaySDKPageParams page = new FinPaySDKPageParams();
        assertEquals(ChannelResolver.UNKNOWN, ChannelResolver.resolvePage(page));
        FinPayViewParams view = new FinPayViewParams();
        view.extInfo = Collections.singletonMap(ChannelResolver.CHANNEL_ID_KEY, "view");
        PayManager.getInstance().setViewParams(view);
        assertEquals("view", ChannelResolver.resolvePage(page));
        ConfigHolder.getInstance().getConfigs().put(ChannelResolver.CHANNEL_ID_KEY, "global");
        assertEquals("global", ChannelResolver.resolvePage(page));
        page.setUtmInfo(new FinPayUtmInfo("utm"));
        assertEquals("utm", ChannelResolver.resolvePage(page));
        page.extInfo = Collections.singletonMap(ChannelResolver.CHANNEL_ID_KEY, "ext");
        assertEquals("ext", ChannelResolver.resolvePage(page));
        assertEquals(ChannelResolver.UNKNOWN, ChannelResolver.resolveCommon(null));
    }

    @Test
    public void agreementSwitchAndCachedTokenExpiry() throws Exception {
        AgreementHolder holder = AgreementHolder.getInstance();
        holder.setAgreementOn(true);
        assertFalse(holder.isAgreementOn());
        assertEquals("0", holder.getAgreementOnString());
        holder.setAgreementInfo(new FinPayAgreementInfo());
        holder.setAgreementOn(true);
        assertTrue(holder.isAgreementOn());

        holder.cacheToken("t1");
        assertEquals("t1", holder.getCachedToken());
        holder.cachedAt -= AgreementHolder.CACHE_TTL_MS + 1;
        assertNull(holder.getCachedToken());
    }

    @Test
    public void eventsAndErrorsReachTheSinkWithBooleansAsNumbers() {
        List<String> seen = new ArrayList<>();
        EventTracker.setSink(new EventSink() {
            public void onEvent(String event, Map<String, Object> params) {
                seen.add(event + params);
            }

            public void onError(String event, String category, String stackTrace, Map<String, Object> params) {
                seen.add(event + "/" + category + "/" + stackTrace.startsWith("java.lang.IllegalStateException: boom"));
            }
        });
        EventTracker.createEvent("e1").put("on", true).put("skipped", null).report();
        EventTracker.createEvent("").report();
        EventTracker.createErrorEvent("e2", "net", null).withException(new IllegalStateException("boom")).report();
        assertEquals("[e1{on=1}, e2/net/true]", seen.toString());
    }

    @Test
    public void loggerWritesOnlyThroughItsImpl() {
        List<String> lines = new ArrayList<>();
        Logger2.setImpl(new LogImpl() {
            public void d(String tag, String msg) { lines.add("d " + msg); }
            public void v(String tag, String msg) { lines.add("v " + msg); }
            public void i(String tag, String msg) { lines.add("i " + msg); }
            public void e(String tag, String msg) { lines.add("e " + msg); }
            public void w(String tag, String msg) { lines.add("w " + msg); }
        });
        Logger2.debug("t", "a");
        Logger2.error("t", "b");
        Logger2.setImpl(null);
        Logger2.info("t", "c");
        assertEquals("[d a, e b]", lines.toString());
    }

    @Test
    public void payTrackerSendsNonEmptyEventsWithTheirParams() {
        int before = Omega.getTrackedEvents().size();
        PayTrackerImpl tracker = new PayTrackerImpl();
        tracker.trackEvent("", new HashMap<>());
        tracker.trackEvent("kf_x", null);
        tracker.createEvent("kf_pay").putBoolean("ok", false).putSe("s1").put(null, 1).track();
        List<Omega.Event> events = Omega.getTrackedEvents();
        assertEquals(before + 1, events.size());
        assertEquals("{ok=0, se=s1}", new java.util.TreeMap<>(events.get(before).attrs).toString());
    }

    @Test
    public void uiUtilsChecksAndPhoneOfNobodySignedIn() {
        assertEquals("", UiUtils.getPhoneNumber());
        UiUtils.checkAngle(360);
        try {
            UiUtils.checkAngle(361);
            throw new AssertionError("no exception");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("361"));
        }
        assertEquals("a\nb\n", UiUtils.readStream(new java.io.ByteArrayInputStream("a\nb".getBytes())));
    }
}
