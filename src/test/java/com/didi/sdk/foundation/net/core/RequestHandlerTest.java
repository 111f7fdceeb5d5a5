package com.didi.sdk.foundation.net.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class RequestHandlerTest {

    private final BlockingQueue<String> seen = new ArrayBlockingQueue<>(4);
    private final BlockingQueue<Integer> answers = new ArrayBlockingQueue<>(4);

    private final Callback callback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            answers.add(-1);
        }

        @Override
        public void onResponse(Call call, Response response) {
            answers.add(response.code());
            response.close();
        }
    };

    private HttpServer server() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + "\n"
                    + exchange.getRequestHeaders().getFirst("Content-Type") + "\n" + body.toString("UTF-8"));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void postSendsFilesAndFieldsAsMultipart() throws Exception {
        HttpServer server = server();
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), "JPEGDATA".getBytes(StandardCharsets.UTF_8));
        try {
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("orderId", 42);
            params.put("photo", file);
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/upload";
            new PostNewFileRequestHandler().buildRequest(new OkHttpClient(), url,
                    Collections.singletonMap("X-Ticket", "t"), params, callback);

            assertEquals(Integer.valueOf(200), answers.poll(5, TimeUnit.SECONDS));
            String request = seen.poll(1, TimeUnit.SECONDS);
            assertTrue(request.startsWith("POST /upload?orderId=42&photo="));
            assertTrue(request.contains("multipart/form-data; boundary="));
            assertTrue(request.contains("name=\"photo\"; filename=\"" + file.getName() + "\""));
            assertTrue(request.contains("JPEGDATA"));
            assertTrue(request.contains("name=\"orderId\"\r\n\r\n42\r\n"));
        } finally {
            server.stop(0);
            file.delete();
        }
    }

    @Test
    public void simpleGetPutsParamsInTheQuery() throws Exception {
        HttpServer server = server();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
            new SimpleGetRequestHandler().buildRequest(new OkHttpClient(), url, null,
                    Collections.singletonMap("city", "1"), callback);
            assertEquals(Integer.valueOf(200), answers.poll(5, TimeUnit.SECONDS));
            assertTrue(seen.poll(1, TimeUnit.SECONDS).startsWith("GET /config?city=1\n"));
        } finally {
            server.stop(0);
        }
    }
}
