package speech2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.apache.http.entity.StringEntity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import rw.TtsResponse;

/** The cloud TTS request against a TTS server on this machine: an audio answer, a server error, a bad answer. */
@RunWith(RobolectricTestRunner.class)
public class TtsRequestTaskTest {
    private HttpServer server;
    private final List<Object> results = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/audio", ex -> reply(ex, 200, "multipart/mixed; boundary=b0",
                "--b0{\"err_no\":0,\"sn\":\"s1\",\"idx\":1,\"percent\":100}--b0AUDIO--b0"));
        server.createContext("/noaudio", ex -> reply(ex, 200, "application/json", "{\"err_no\":0,\"sn\":\"s2\",\"idx\":1}"));
        server.createContext("/down", ex -> reply(ex, 503, "text/plain", "down"));
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static void reply(com.sun.net.httpserver.HttpExchange ex, int code, String type, String body) throws java.io.IOException {
        ex.getRequestBody().readAllBytes();
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void request(String path) throws Exception {
        TtsRequestTask task = new TtsRequestTask(RuntimeEnvironment.getApplication(), new Bundle());
        task.setTaskId(7);
        task.setHandler(new Handler(Looper.getMainLooper(), msg -> results.add(msg.what == 2 ? msg.obj : msg.what + ":" + msg.arg1)));
        task.listener = status -> results.add("status " + status);
        task.setRequestEntity(new StringEntity("tex=turn left", "utf-8"));
        // the TTS server's address points at this machine
        task.request.setURI(URI.create("http://127.0.0.1:" + server.getAddress().getPort() + path));
        task.start();
        task.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAudioAnswerIsHandedOnAndFailuresGiveTheirCode() throws Exception {
        request("/audio");
        assertEquals("status 0", results.get(0));
        TtsResponse response = (TtsResponse) results.get(1);
        assertEquals("s1", response.sn);
        assertArrayEquals("AUDIO".getBytes(StandardCharsets.UTF_8), response.audioData);
        results.clear();

        request("/down");
        request("/noaudio");
        assertEquals(List.of("status 503", "3:503", "status 3500", "3:3500"), results);
    }
}
