package app.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import vb.HttpRequest;
import vb.HttpResponse;

public class HttpCallerTest {

    @Test
    public void getReturnsTheBodyOn200AndNullOtherwise() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            boolean ok = exchange.getRequestURI().getPath().equals("/ok")
                    && "t1".equals(exchange.getRequestHeaders().getFirst("X-Token"));
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(ok ? 200 : 404, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            HttpCaller caller = new HttpCaller.DefaultHttpCaller();
            HttpResponse response = caller.execute(new HttpRequest(base + "/ok", Collections.singletonMap("X-Token", "t1")));
            assertEquals(200, response.getCode());
            assertEquals("hello", new String(response.getBody(), StandardCharsets.UTF_8));
            assertEquals("5", response.getHeaders().get("Content-length"));
            assertNull(caller.execute(new HttpRequest(base + "/missing", null)));
            assertNull(caller.execute(new HttpRequest("http://127.0.0.1:1/", null)));
        } finally {
            server.stop(0);
        }
    }
}
