package app.navigation2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class WalkNavigationNetUtilTest {

    @Test
    public void postsTheFormAndReturnsTheBodyOrTellsTheError() throws Exception {
        AtomicReference<String> sent = new AtomicReference<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/walk", ex -> {
            sent.set(ex.getRequestHeaders().getFirst("Content-Type") + "|" + ex.getRequestHeaders().getFirst("Encode-Version")
                    + "|" + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = "route".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.createContext("/missing", ex -> {
            ex.sendResponseHeaders(404, -1);
            ex.close();
        });
        server.start();
        try {
            WalkNavigationNetUtil.init(RuntimeEnvironment.getApplication());
            assertTrue(WalkNavigationNetUtil.isServiceReady());
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            byte[] body = WalkNavigationNetUtil.postForm(base + "/walk", "from=1,2".getBytes(StandardCharsets.UTF_8), null);
            assertArrayEquals("route".getBytes(StandardCharsets.UTF_8), body);
            assertEquals("application/x-www-form-urlencoded|1.0|from=1,2", sent.get());

            int[] code = new int[1];
            assertNull(WalkNavigationNetUtil.postForm(base + "/missing", new byte[0], (c, msg) -> code[0] = c));
            assertEquals(404, code[0]);
        } finally {
            server.stop(0);
        }
        try {
            WalkNavigationNetUtil.postForm("http://127.0.0.1:1/walk", new byte[0], null);
            fail();
        } catch (IOException expected) {
            // connection refused comes back as an IOException
        }
    }
}
