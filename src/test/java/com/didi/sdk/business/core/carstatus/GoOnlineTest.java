package com.didi.sdk.business.core.carstatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didichuxing.omega.sdk.Omega;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** The home's online control against a driver server on this machine: accepted, stopped, failed. */
@RunWith(RobolectricTestRunner.class)
public class GoOnlineTest {
    private static final String ACCEPT = "{\"errno\":0}";
    private HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String answer = answers.get(path);
            byte[] out = (answer == null ? "down" : answer).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answer == null ? 503 : 200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        LocalHosts.initNet(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + server.getAddress().getPort());
        answers.put("/dGetOnlineStatus", "{\"errno\":0,\"data\":{\"isOnline\":0}}");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> requests.stream().anyMatch(r -> r.startsWith("/dGetOnlineStatus")));
        waitFor(() -> !CarStatusManager.getInstance().isStartOff());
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
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    private ViewGroup homeView() {
        return (ViewGroup) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
    }

    private Button onlineButton() {
        return (Button) homeView().getChildAt(2);
    }

    private String stateText() {
        return ((TextView) homeView().getChildAt(1)).getText().toString();
    }

    @Test
    public void goesOnlineAndOfflineAtTheServer() throws Exception {
        answers.put("/dSetOnlineStatus", ACCEPT);
        assertEquals("Go online", onlineButton().getText().toString());
        onlineButton().performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        waitFor(() -> CarStatusManager.getInstance().isStartOff());
        assertFalse(loading.isShowing());
        assertEquals("Online: taking orders", stateText());
        assertEquals("Go offline", onlineButton().getText().toString());
        assertTrue(requests.contains("/dSetOnlineStatus status=1"));

        onlineButton().performClick();
        waitFor(() -> !CarStatusManager.getInstance().isStartOff());
        assertEquals("Offline", stateText());
        assertTrue(requests.stream().anyMatch(r -> r.startsWith("/dSetOnlineStatus") && r.contains("status=0")));

        // the server's state at the start of the home: online, then told to go offline
        answers.put("/dGetOnlineStatus", "{\"errno\":0,\"data\":{\"isOnline\":1,\"isRecordPermission\":1}}");
        CarStatusManager.getInstance().queryOnlineStatus();
        waitFor(() -> CarStatusManager.getInstance().isStartOff());
        assertEquals("Online: taking orders", stateText());
        answers.put("/dGetOnlineStatus", "{\"errno\":0,\"data\":{\"needOffline\":1,\"isOnline\":1}}");
        CarStatusManager.getInstance().queryOnlineStatus();
        waitFor(() -> !CarStatusManager.getInstance().isStartOff());

        // an old-style stop: its confirm button opens the left url
        answers.put("/dSetOnlineStatus", "{\"errno\":2001,\"data\":{\"title\":\"Training needed\","
                + "\"left_text\":\"Open training\",\"right_text\":\"Later\",\"left_url\":\"https://example.org/training\"}}");
        onlineButton().performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("https://example.org/training",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData().toString());
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(CarStatusManager.getInstance().isStartOff());
    }

    @Test
    public void aStoppedStartShowsTheStopAndConfirmingGoesOnlineAnyway() throws Exception {
        answers.put("/dSetOnlineStatus", "{\"errno\":1001,\"data\":{\"intercept\":{\"type\":1,\"style\":1,"
                + "\"title\":\"Vehicle check due\",\"content\":\"Check your car first\",\"buttons\":[{\"text\":\"Start anyway\",\"click_event\":\"start_anyway_ck\"}]}}}");
        onlineButton().performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog stop = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Vehicle check due", shadowOf(stop).getTitle().toString());
        assertFalse(loading.isShowing());
        assertFalse(ShadowToast.showedToast("Could not change the online state (1001)")); // the stop alone
        assertFalse(CarStatusManager.getInstance().isStartOff());

        answers.put("/dSetOnlineStatus", ACCEPT);
        stop.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> CarStatusManager.getInstance().isStartOff());
        assertFalse(stop.isShowing());
        assertTrue(Omega.getTrackedEvents().stream().anyMatch(e -> e.name.equals("start_anyway_ck")));

        // going offline stopped: the intervention dialog; cancelling stays online
        answers.put("/dSetOnlineStatus", "{\"errno\":1002,\"data\":{\"intercept\":{\"type\":1,\"title\":\"Orders waiting\","
                + "\"content\":\"Go offline anyway?\",\"buttons\":[{\"text\":\"Go offline\"},{\"text\":\"Stay online\"}]}}}");
        onlineButton().performClick();
        waitFor(EndOffInterveneDialog::isShowing);
        AlertDialog intervene = ShadowAlertDialog.getLatestAlertDialog();
        List<String> broadcasts = new CopyOnWriteArrayList<>();
        LocalBroadcastManager.getInstance(home).registerReceiver(new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) { broadcasts.add(intent.getAction()); }
        }, new IntentFilter("action_finish_trip_end_page_resume_countdown"));
        intervene.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(EndOffInterveneDialog.isShowing());
        assertEquals(List.of("action_finish_trip_end_page_resume_countdown"), broadcasts);
        assertTrue(CarStatusManager.getInstance().isStartOff());

        // a failed request leaves the state and says why
        answers.remove("/dSetOnlineStatus");
        onlineButton().performClick();
        waitFor(() -> "Service Unavailable".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(CarStatusManager.getInstance().isStartOff());
        answers.put("/dSetOnlineStatus", ACCEPT);
        onlineButton().performClick();
        waitFor(() -> !CarStatusManager.getInstance().isStartOff());
    }
}
