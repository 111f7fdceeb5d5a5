package com.didi.sdk.business.core.home;

import static com.peltelin.driver.app.ViewTexts.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.tools.utils.CacheStore;
import com.didi.sdk.tools.utils.FastClickUtil;
import com.didichuxing.omega.sdk.Omega;
import com.peltelin.driver.R;
import com.peltelin.driver.app.DeviceCalendar;
import com.peltelin.driver.app.HomeActivity;
import com.peltelin.driver.app.LocalHosts;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** The home cards from a driver server on this machine: banner, privileges, listen card, calendar. */
@RunWith(RobolectricTestRunner.class)
public class HomeCardsTest {
    private HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private HomeActivity home;
    private DeviceCalendar calendar;

    @Before
    public void setUp() throws Exception {
        try (InputStream page = getClass().getResourceAsStream("/home/accept/dHomePage")) {
            answers.put("/dHomePage", new String(page.readAllBytes(), StandardCharsets.UTF_8));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            String answer = answers.get(exchange.getRequestURI().getPath());
            byte[] out = (answer == null ? "down" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer == null ? 503 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        LocalHosts.initNet(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.getAddress().getPort());
        // FastClickUtil drops a tap within 500 ms of the last one, on a clock that other tests set
        java.lang.reflect.Field lastClick = FastClickUtil.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        // the banner is drawn when its list differs from the one cached by an earlier home
        CacheStore.getInstance().put("hh_mkt_resource_sw", null);
        calendar = Robolectric.setupContentProvider(DeviceCalendar.class, CalendarContract.AUTHORITY);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> find(home.getWindow().getDecorView(), "3 boosts left") != null);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }


    private static boolean tracked(String eventId, Map<String, Object> attrs) {
        for (Omega.Event e : Omega.getTrackedEvents()) {
            if (e.name.equals(eventId) && e.attrs.entrySet().containsAll(attrs.entrySet())) return true;
        }
        return false;
    }

    @Test
    public void cardsShowTheServersPageAndOpenTheirPages() {
        View root = home.getWindow().getDecorView();
        assertTrue(find(root, "Night bonus") != null);
        assertTrue(find(root, "Top 10% drivers") != null);
        find(root, "Night bonus").performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://example.org/night", opened.getData().toString());
        assertTrue(tracked("hh_banner_ck", Map.of("act", "a1", "title", "Night bonus")));

        View boom = find(root, "Order boom");
        while (!boom.hasOnClickListeners()) boom = (View) boom.getParent();
        boom.performClick();
        assertEquals("https://example.org/boom",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
    }

    @Test
    public void aHomeOpenedAgainShowsTheBannerThatTheFirstCached() throws Exception {
        View again = Robolectric.buildActivity(HomeActivity.class).setup().get().getWindow().getDecorView();
        waitFor(() -> find(again, "3 boosts left") != null);
        assertTrue(find(again, "Night bonus") != null);
    }

    @Test
    public void modeSettingsRowsOpenTheCountyPageAndChooseALevel() throws Exception {
        try (InputStream settings = getClass().getResourceAsStream("/home/accept/dModeSettings")) {
            answers.put("/dModeSettings", new String(settings.readAllBytes(), StandardCharsets.UTF_8));
        }
        shadowOf(home).clickMenuItem(R.id.menu_home_mode_settings);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        View dialog = ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView();
        ((View) find(dialog, "County orders: on").getParent()).performClick();
        assertEquals("https://example.org/county",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());

        TextView rough = (TextView) find(dialog, "Roughly on the way");
        ((View) rough.getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        rough = (TextView) find(dialog, "Roughly on the way");
        assertEquals(0xFFFFFFFF, rough.getCurrentTextColor());
        assertEquals(0xFF000000, ((TextView) find(dialog, "Strictly on the way")).getCurrentTextColor());
        assertEquals("Roughly on the way", RuntimeEnvironment.getApplication()
                .getSharedPreferences("hh_modesettings_dest", 0).getString("selected_title", null));
    }

    @Test
    public void listenCardAndCalendarFromTheMenu() throws Exception {
        answers.put("/dListenCard/change", "{\"errno\":0}");
        answers.put("/dListenCard/query", "{\"errno\":0,\"data\":{\"1\":1}}");
        shadowOf(home).clickMenuItem(R.id.menu_home_auto_grab);
        waitFor(() -> "Opened".equals(ShadowToast.getTextOfLatestToast()));
        answers.remove("/dListenCard/change");
        shadowOf(home).clickMenuItem(R.id.menu_home_auto_grab);
        waitFor(() -> "Could not open auto grab, please try again".equals(ShadowToast.getTextOfLatestToast()));

        shadowOf(home).clickMenuItem(R.id.menu_home_calendar);
        ContentValues event = calendar.tables.get("events").get(0);
        assertEquals("Night bonus", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals(1893456000000L, (long) event.getAsLong(CalendarContract.Events.DTSTART));
        assertEquals(1893463200000L, (long) event.getAsLong(CalendarContract.Events.DTEND));
        assertEquals(120, (int) calendar.tables.get("reminders").get(0).getAsInteger("minutes"));
        assertTrue(tracked("hh_add_calendar_event_result_v2_bt", Map.of("result", 0)));
    }
}
