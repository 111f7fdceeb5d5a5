package com.didi.sdk.foundation.hybrid.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.onehybrid.FusionEngine;
import com.didichuxing.omega.sdk.Omega;
import com.peltelin.driver.app.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import offline.bundle.OfflineBundle;
import reporting.ErrorReporter;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) server.stop(0);
    }

    /** Lets the page's fetch thread and the bridge's background work finish. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String lastScript(WebActivity activity) {
        return shadowOf(activity.getWebView()).getLastEvaluatedJavascript();
    }

    private String serve(String path, int status, String html) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            byte[] body = html.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Test
    public void appStartJoinsTheHybridLayer() {
        assertTrue(FusionEngine.getModules().containsKey(JsCallHandler.JsCallHandlerAlias));
        assertTrue(FusionEngine.getModules().containsKey("PreLoadRateModule"));
        assertTrue(OfflineBundle.isInit());
    }

    @Test
    public void shareTripPageSharesToWeChatAndAnswersThePage() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        shadowOf(home).clickMenuItem(com.peltelin.driver.R.id.menu_share_trip);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals("https://guard.driverapp.example/webapp/sharetrips/", opened.getDataString());

        WebActivity page = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
        settle();
        assertEquals("Share your trip", page.getTitle().toString());
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        ViewGroup items = (ViewGroup) panel.findViewById(android.R.id.content);
        View friends = findText(items, "WeChat friends");
        assertNotNull(findText(items, "WeChat moments"));

        friends.performClick();
        settle();
        assertFalse(panel.isShowing());
        assertEquals("WeChat is not installed", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:onShared({\"errno\":-7,\"platform\":\"wechat\"});", lastScript(page));
    }

    @Test
    public void closingTheSharePanelTellsThePageItWasCancelled() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://guard.driverapp.example/webapp/sharetrips/"));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        settle();
        ShadowDialog.getLatestDialog().cancel();
        settle();
        assertEquals("javascript:onShared({\"errno\":-6});", lastScript(page));
    }

    @Test
    public void pageSavesAnImageThroughTheBridge() throws Exception {
        String url = serve("/save.html", 200, "<html><title>Save</title><script>"
                + "kfDriverAndroidJSBridge.saveImage('{\"image\":\"data:image/png;base64,iVBORw0KGgo=\"}', 'onSaved');"
                + "</script></html>");
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))).setup().get();
        settle();
        String script = lastScript(page);
        assertTrue(script, script.startsWith("javascript:onSaved("));
        JSONObject result = new JSONObject(script.substring("javascript:onSaved(".length(), script.length() - 2));
        assertEquals(0, result.getInt("errno"));
        assertEquals(8, new File(result.getString("path")).length());
    }

    @Test
    public void httpErrorOfThePageIsReported() throws Exception {
        String url = serve("/gone.html", 404, "<html>gone</html>");
        ActivityController<WebActivity> controller = Robolectric.buildActivity(WebActivity.class,
                new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url))).setup();
        settle();
        Omega.Event report = null;
        for (Omega.Event event : Omega.getTrackedEvents()) {
            if (ErrorReporter.EVENT_HTTP_ERROR.equals(event.name) && url.equals(event.attrs.get("url"))) report = event;
        }
        assertEquals(404, report.attrs.get("status"));
        controller.destroy();
        assertEquals(null, controller.get().getWebView());
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
