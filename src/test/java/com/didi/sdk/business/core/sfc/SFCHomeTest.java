package com.didi.sdk.business.core.sfc;

import static com.peltelin.driver.app.ViewTexts.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.core.sfc.home.view.SFCHomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import routedialog.RouteDialogFragment;

/** The carpool home loads from a local server; a travel's route and an order's grab check go to it too. */
@RunWith(RobolectricTestRunner.class)
public class SFCHomeTest {

    private HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    @Before
    public void setUp() throws Exception {
        answers.put("dSfcIndex", "{\"errno\":0,\"data\":{\"title\":\"Carpool today\"}}");
        answers.put("dSfcIndexActs", "{\"errno\":0,\"data\":[]}");
        answers.put("dSfcTravelList", "{\"errno\":0,\"data\":[{\"travel_id\":\"t-9\",\"title\":\"Home to work\"}]}");
        answers.put("dSfcBusinessArea", "{\"errno\":0,\"data\":{\"area_info\":[{\"name\":\"North\"}]}}");
        answers.put("dSfcDestCounty", "{\"errno\":0,\"data\":{\"county_info\":[{\"name\":\"East\"}]}}");
        answers.put("dSfcOrderList", "{\"errno\":0,\"data\":{\"order_list\":[{\"oid\":\"o-5\",\"from_name\":\"A\",\"to_name\":\"B\"}]}}");
        answers.put("dCheckTravelStatus", "{\"errno\":0,\"data\":{\"status\":1}}");
        answers.put("dQueryRoute", "{\"errno\":0,\"data\":{\"route_dialog\":{\"title\":\"New route\",\"content\":\"Via C\"}}}");
        answers.put("dCheckStriveOrder", "{\"errno\":2,\"errmsg\":\"Order taken\"}");
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String api = exchange.getRequestURI().getPath().substring(1);
            byte[] body = answers.getOrDefault(api, "{\"errno\":404}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.start();
        System.setProperty("host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void tearDown() {
        System.clearProperty("host");
        server.stop(0);
    }

    @Test
    public void theHomeShowsTravelsAndOrdersAndATravelsRouteDialog() throws Exception {
        SFCHomeActivity home = Robolectric.buildActivity(SFCHomeActivity.class).setup().get();
        waitFor(() -> find(home.getWindow().getDecorView(), "Order: A to B") != null
                && find(home.getWindow().getDecorView(), "Travel: Home to work") != null
                && find(home.getWindow().getDecorView(), "Areas: North; counties: East") != null
                && find(home.getWindow().getDecorView(), "Carpool today") != null);

        find(home.getWindow().getDecorView(), "Travel: Home to work").performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag(RouteDialogFragment.TAG) != null);
        RouteDialogFragment dialog = (RouteDialogFragment) home.getSupportFragmentManager().findFragmentByTag(RouteDialogFragment.TAG);
        assertTrue(dialog.isShowing());

        find(home.getWindow().getDecorView(), "Order: A to B").performClick();
        waitFor(() -> "Order taken".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aFailedIndexIsShown() throws Exception {
        answers.put("dSfcIndex", "{\"errno\":5,\"errmsg\":\"down\"}");
        SFCHomeActivity home = Robolectric.buildActivity(SFCHomeActivity.class).setup().get();
        waitFor(() -> find(home.getWindow().getDecorView(), "Carpool home could not be loaded") != null);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long until = System.currentTimeMillis() + 8000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < until);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

}
