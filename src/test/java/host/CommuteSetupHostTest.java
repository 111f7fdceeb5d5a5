package host;

import static com.peltelin.driver.app.ViewTexts.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didichuxing.omega.sdk.Omega;
import com.sdk.address.address.PoiSelectActivity;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;

import poistore.PoiManager;

@RunWith(RobolectricTestRunner.class)
public class CommuteSetupHostTest {

    private HttpServer server;
    private final List<String> synced = new ArrayList<>();

    @Before
    public void serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/poiservice/common/sync", exchange -> {
            synchronized (synced) {
                synced.add(new String(new GZIPInputStream(exchange.getRequestBody()).readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] answer = "{\"errno\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        });
        server.start();
        System.setProperty("host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stop() {
        System.clearProperty("host");
        server.stop(0);
    }


    private static void tap(View root, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(root, text);
        if (view == null) fail("no view " + text);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void idleUntilToast(String text) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (text.equals(ShadowToast.getTextOfLatestToast())) return;
        }
        fail("no toast " + text);
    }

    @Test
    public void setsHomeFromThePickerAndBacksItUp() throws Exception {
        CommuteSetupHost.HostActivity host = Robolectric.buildActivity(CommuteSetupHost.HostActivity.class).setup().get();
        View page = host.getWindow().getDecorView();
        assertTrue(find(page, host.getString(com.peltelin.driver.R.string.commute_info_gathering_explain)) != null);
        tap(page, "Set home");
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PoiSelectActivity.class.getName(), picker.intent.getComponent().getClassName());
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.poi_id = "p-7";
        info.displayname = "Elm House";
        info.address = "7 Elm Road";
        info.lat = 39.91;
        info.lng = 116.39;
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra(PoiSelectActivity.EXTRA_RESULT_POI, new RpcPoi(info)));
        assertTrue(find(page, "Elm House · 7 Elm Road") != null);
        idleUntilToast("Address set");

        tap(page, "Back up to server");
        idleUntilToast("Home and company backed up");
        assertTrue(synced.get(0), synced.get(0).startsWith("home_poi_id=p-7&home_name=Elm+House&home_lat=39.91"));

        // With the server gone, deleting home fails its backup, which is tracked as a network failure.
        server.stop(0);
        tap(page, "Edit home");
        tap(((Dialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView(), "Delete home address");
        idleUntilToast("Backup failed");
        assertTrue(find(page, "Set home") != null);
        String url = System.getProperty("host") + "/poiservice/common/sync";
        Omega.Event failure = null;
        for (Omega.Event event : Omega.getTrackedEvents()) {
            if (event.name.equals("tech_map_http_res_fail") && url.equals(event.attrs.get("name"))) failure = event;
        }
        assertEquals(1, failure.attrs.get("type"));
    }

    @Test
    public void theEditSheetShowsItsActionsAgainAfterARotation() {
        RpcPoiBaseInfo info = new RpcPoiBaseInfo();
        info.displayname = "Elm House";
        PoiManager.getInstance(RuntimeEnvironment.getApplication()).getPoiRepository().setHomePoi(new RpcPoi(info));
        ActivityController<CommuteSetupHost.HostActivity> controller = Robolectric.buildActivity(CommuteSetupHost.HostActivity.class).setup();
        tap(controller.get().getWindow().getDecorView(), "Edit home");
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(find(((Dialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView(), "Delete home address") != null);
    }
}
