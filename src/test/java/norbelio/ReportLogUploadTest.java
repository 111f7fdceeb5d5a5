package norbelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peltelin.driver.R;
import com.peltelin.driver.app.HomeActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The home menu's "Upload report log" posts the report log, which holds the start event that the
 * app's start reported, to the API host.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportLogUploadTest {

    @Test
    public void theReportLogWithTheStartEventIsUploaded() throws Exception {
        String[] received = new String[1];
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload", exchange -> {
            received[0] = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = "{\"errno\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty("host", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            assertEquals("Report log uploaded: {\"errno\":0}", upload());
            assertTrue(received[0], received[0].contains("filename=\"upload.log\""));
            assertTrue(received[0], received[0].contains("\"eventId\":\"1\""));
            server.stop(0);
            ShadowToast.reset();
            assertEquals("Report log upload failed", upload());
        } finally {
            server.stop(0);
            System.clearProperty("host");
        }
    }

    private static String upload() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_net_upload_report_log);
        long until = System.currentTimeMillis() + 5000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
