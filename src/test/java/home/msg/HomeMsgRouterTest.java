package home.msg;

import static com.peltelin.driver.app.ViewTexts.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.api.UrlRouter;
import com.didi.sdk.business.core.locationreport.db.Track;
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity;
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.serving.DelegatingServingFacade;
import app.serving.OrderServingFacade;

/** A tap on a message of the message box opens where the message points. */
@RunWith(RobolectricTestRunner.class)
public class HomeMsgRouterTest {

    private HttpServer server;

    @Before
    public void serve() throws Exception {
        byte[] page = ("{\"errno\":0,\"data\":{\"tabs\":[{\"type\":0,\"name\":\"All\"}],\"list\":["
                + "{\"msg_id\":\"r1\",\"title\":\"Bonus\",\"text\":\"Open\",\"portal_type\":16,\"portal_url\":\"http://127.0.0.1/bonus\"},"
                + "{\"msg_id\":\"r2\",\"title\":\"Profile\",\"text\":\"Check\",\"portal_type\":11},"
                + "{\"msg_id\":\"r3\",\"title\":\"Extra\",\"text\":\"Broken\",\"portal_type\":1001,\"extend_value\":\"not json\"},"
                + "{\"msg_id\":\"r4\",\"title\":\"Trip\",\"text\":\"Open order\",\"portal_type\":99,\"extend_value\":\"{\\\"oid\\\":\\\"serve-1\\\"}\"}]}}")
                .getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/dMessageBox/index", exchange -> {
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(page);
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


    private static Intent tap(MsgBoxActivity box, String text) throws InterruptedException {
        View row = null;
        for (int i = 0; i < 500 && row == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            row = find(box.getWindow().getDecorView(), text);
        }
        if (row == null) fail("not shown: " + text);
        row.performClick();
        return shadowOf(box).getNextStartedActivity();
    }

    @Test
    public void opensTheMessagesPortal() throws Exception {
        MsgBoxActivity box = Robolectric.buildActivity(MsgBoxActivity.class).setup().get();
        Intent web = tap(box, "Bonus\nOpen");
        assertEquals("http://127.0.0.1/bonus", web.getDataString());
        assertEquals("Bonus", web.getStringExtra(UrlRouter.EXTRA_TITLE));

        Intent profile = tap(box, "Profile\nCheck");
        assertEquals(System.getProperty("host") + "/profile/person_info", profile.getDataString());
        assertEquals("Personal information", profile.getStringExtra(UrlRouter.EXTRA_TITLE));

        assertNull(tap(box, "Extra\nBroken"));
    }

    @Test
    public void anOrderMessageOpensTheServedOrdersPage() throws Exception {
        AudioRecorderInitHelper.setServing("serve-1", 1);
        try {
            assertEquals(NOrderInfo.STATUS_ON_BOARD, Track.OrderData.fromCurrentOrder().orderStatus);
            MsgBoxActivity box = Robolectric.buildActivity(MsgBoxActivity.class).setup().get();
            Intent order = tap(box, "Trip\nOpen order");
            Activity page = Robolectric.buildActivity(OrderServingFacade.ServingPage.class, order).setup().get();
            assertTrue(DelegatingServingFacade.getInstance().isServingPage(page));
            assertNotNull(find(page.getWindow().getDecorView(), "Order serve-1\nIn service"));
        } finally {
            AudioRecorderInitHelper.setServing(null, 0);
        }
    }
}
