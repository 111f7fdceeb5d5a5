package app.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.peltelin.driver.R;
import com.peltelin.driver.app.HomeActivity;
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

/**
 * The home menu's driving-recorder query goes through RecorderInfoService to a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class RecorderInfoServiceTest {

    private HttpServer server;
    private volatile String header;
    private volatile String body;
    private volatile int status = 200;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/recorder/info", exchange -> {
            header = exchange.getRequestHeaders().getFirst("didi-header-rid");
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] answer = "{\"errno\":0,\"errmsg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(answer);
            }
        });
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        com.peltelin.driver.app.LocalHosts.initNet(null, baseUrl);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void theQueryPostsJsonWithItsHeaderAndShowsTheAnswer() throws Exception {
        assertEquals("Recorder info: errno 0 ok", query());
        assertEquals("0000D001-0000-1000-8000-00805F9B34FB", header);
        assertTrue(body, body.startsWith("{"));
    }

    @Test
    public void aFailedQueryIsShown() throws Exception {
        status = 503;
        assertTrue(query().startsWith("Recorder info failed: HTTP 503"));
    }

    private String query() throws InterruptedException {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(home).clickMenuItem(R.id.menu_recorder_info);
        long until = System.currentTimeMillis() + 5000;
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        return ShadowToast.getTextOfLatestToast();
    }
}
