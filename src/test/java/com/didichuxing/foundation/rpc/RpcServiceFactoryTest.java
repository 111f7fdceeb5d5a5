package com.didichuxing.foundation.rpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

public class RpcServiceFactoryTest {

    public static class Echo {
        String name;
        String q;
    }

    public interface EchoService extends RpcService {
        @Path("/echo")
        @Serialization(Object.class)
        Object echo(@BodyParameter("") Map<String, Object> body, @QueryParameter("q") String q,
                    @TargetThread(ThreadType.WORKER) Callback<Echo> callback);

        @Path("missing")
        void missing(@TargetThread(ThreadType.WORKER) Callback<String> callback);
    }

    private HttpServer server;
    private EchoService service;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/base/echo", exchange -> {
            String json = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String q = exchange.getRequestURI().getQuery().replace("q=", "");
            byte[] out = json.replace("}", ",\"q\":\"" + q + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/base/";
        service = new RpcServiceFactory(null).createService(EchoService.class, baseUrl);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Body map goes out as JSON, query as url parameter, answer comes back through gson. */
    @Test
    public void proxyCallSendsJsonBodyAndParsesAnswer() throws Exception {
        CompletableFuture<Echo> result = new CompletableFuture<>();
        service.echo(Collections.singletonMap("name", "kf"), "x1", callback(result));
        Echo echo = result.get(5, TimeUnit.SECONDS);
        assertEquals("kf", echo.name);
        assertEquals("x1", echo.q);
    }

    @Test
    public void notFoundIsReportedAsFailure() throws Exception {
        CompletableFuture<String> result = new CompletableFuture<>();
        service.missing(callback(result));
        try {
            result.get(5, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            assertTrue(e.getCause().getMessage().contains("404"));
            return;
        }
        throw new AssertionError("no failure");
    }

    private static <T> RpcService.Callback<T> callback(CompletableFuture<T> future) {
        return new RpcService.Callback<T>() {
            public void onSuccess(T result) { future.complete(result); }
            public void onFailure(IOException e) { future.completeExceptionally(e); }
        };
    }
}
