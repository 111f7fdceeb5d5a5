package risk.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.didi.sdk.business.api.BusinessSwitchHolder;
import com.peltelin.driver.R;
import com.peltelin.driver.app.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The home menu's risk check, car face check, face verification, eID card reading and safety
 * center reports go to their servers at the base-URL setting (a local server here) and show the answer.
 */
@RunWith(RobolectricTestRunner.class)
public class SafetyGatewayTest {

    private HttpServer server;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private volatile int status = 200;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            bodies.put(path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] answer = answers.getOrDefault(path, "{}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        });
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        com.peltelin.driver.app.LocalHosts.initNet(null, baseUrl);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void theRiskCheckAnalysesTheVinThenChecksTheRules() throws Exception {
        answers.put("/sec/risk-gateway/common/risk_god_vin_analysis_sdk", "{\"code\":0,\"data\":{\"vin\":\"LVSHCAMB1CE054249\"}}");
        answers.put("/sec/risk-gateway/common/risk_god_x1_rule_check_sdk", "{\"code\":0,\"data\":{\"pass\":true}}");
        assertEquals("Risk check: VIN LVSHCAMB1CE054249 (code 0), rules passed (code 0)", riskCheck());
        assertTrue(bodies.get("/sec/risk-gateway/common/risk_god_x1_rule_check_sdk").contains("\"vin\":\"LVSHCAMB1CE054249\""));
        answers.put("/sec/risk-gateway/common/risk_god_x1_rule_check_sdk", "{\"code\":1001,\"data\":{\"pass\":false}}");
        assertEquals("Risk check: VIN LVSHCAMB1CE054249 (code 0), rules not passed (code 1001)", riskCheck());
    }

    @Test
    public void aFailedGatewayAnswerIsShown() throws Exception {
        status = 500;
        assertTrue(riskCheck().startsWith("Risk check failed: HTTP 500"));
        shadowOf(home).clickMenuItem(R.id.menu_safety_carface_check);
        assertTrue(toast().startsWith("Car face check failed: HTTP 500"));
    }

    @Test
    public void theCarfaceCheckShowsTheGatewayAnswer() throws Exception {
        answers.put("/sec/risk-gateway/common/dd_carface_check_sdk_jalnovel", "{\"code\":0}");
        shadowOf(home).clickMenuItem(R.id.menu_safety_carface_check);
        assertEquals("Car face check: {\"code\":0}", toast());
        assertTrue(bodies.get("/sec/risk-gateway/common/dd_carface_check_sdk_jalnovel").contains("\"dataJson\":\"{}\""));
    }

    @Test
    public void theSafetyCenterReportsItsTaps() throws Exception {
        answers.put("/lj.dss.d.rideSafePoints", "{\"errno\":0,\"errmsg\":\"ok\"}");
        answers.put("/lj.dss.d.rideSafeCall", "{\"errno\":40001,\"errmsg\":\"not in trip\"}");
        assertEquals("Safety report: errno 0 ok", safetyCenter(DialogInterface.BUTTON_POSITIVE));
        assertEquals("rideParamOne=safety_tools", bodies.get("/lj.dss.d.rideSafePoints"));
        assertEquals("Safety report failed: errno 40001 not in trip", safetyCenter(DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void theFaceVerificationShowsTheServersAnswer() throws Exception {
        answers.put("/face/verify", "{\"code\":0,\"message\":\"ok\"}");
        shadowOf(home).clickMenuItem(R.id.menu_safety_face_verify);
        assertEquals("Face verified", toast());
        answers.put("/face/verify", "{\"code\":2,\"message\":\"face does not match\"}");
        shadowOf(home).clickMenuItem(R.id.menu_safety_face_verify);
        assertEquals("Face not verified: code 2 face does not match", toast());
    }

    @Test
    public void anExpiredTicketLogsTheDriverOut() throws Exception {
        home.getSharedPreferences(BusinessSwitchHolder.PREFS, Context.MODE_PRIVATE).edit()
                .putString("uid", "42").putString("ticket", "ticket-42").commit();
        status = 401;
        shadowOf(home).clickMenuItem(R.id.menu_safety_face_verify);
        assertTrue(toast().startsWith("Face not verified: code 401"));
        assertEquals("ticket=ticket-42", bodies.get("/face/verify"));
        assertEquals(null, BusinessSwitchHolder.getInstance().getTicket());
    }

    @Test
    public void anEidCardIsReadByTheServerAndReported() throws Exception {
        answers.put("/eid/read", "{\"code\":0,\"name\":\"Z\"}");
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(home.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        shadowOf(home).clickMenuItem(R.id.menu_safety_read_eid);
        controller.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag()));
        assertEquals("eID card read: {\"code\":0,\"name\":\"Z\"}", toast());
        assertTrue(bodies.get("/eid/read").contains("card_id="));
        File log = new File(home.getFilesDir(), "logupload/security.gateway.example_sec_risk-gateway_common_dd_eid_report_sdk_data_digital/upload.log");
        assertTrue(new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8).contains("\"code\":0"));
        status = 500;
        shadowOf(home).clickMenuItem(R.id.menu_safety_read_eid);
        controller.newIntent(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag()));
        assertTrue(toast().startsWith("eID card not read: 500"));
    }

    @Test
    public void withoutNfcNoEidCardIsRead() throws Exception {
        ShadowNfcAdapter.setNfcHardwareExists(false);
        shadowOf(home).clickMenuItem(R.id.menu_safety_read_eid);
        assertEquals("eID card not read: -1001 NFC is not available", toast());
    }

    private String riskCheck() throws InterruptedException {
        shadowOf(home).clickMenuItem(R.id.menu_safety_risk_check);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText("LVSHCAMB1CE054249");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return toast();
    }

    private String safetyCenter(int button) throws InterruptedException {
        shadowOf(home).clickMenuItem(R.id.menu_safety_center);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        return toast();
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private static String toast() throws InterruptedException {
        ShadowToast.reset();
        long until = System.currentTimeMillis() + 5000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
