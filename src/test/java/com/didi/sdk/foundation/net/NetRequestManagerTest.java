package com.didi.sdk.foundation.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NetRequestManagerTest {

    private HttpServer server;
    private final AtomicReference<String> received = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/dOk", exchange -> {
            received.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = "{\"errno\":3,\"errmsg\":\"busy\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
        });
        server.createContext("/api/dBroken", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        NetRequestManager.getInstance().init(new NetRequestManager.NetInitCallBack() {
            public Context getAppContext() { return null; }
            public String getBaseUrl() { return baseUrl; }
            public void setTipsMsg(String tipsMsg) { }
            public List<String> getCallbackList() { return null; }
            public String getCallbackString() { return null; }
            public boolean isDebuggable() { return false; }
        });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Sends to the registered base url + host and parses the answer on the main thread. */
    @Test
    public void postParsesResponseIntoCallbackType() throws Exception {
        AtomicReference<BaseNetResponse> result = new AtomicReference<>();
        NetParam param = new NetParam.Builder().setHost("dOk").addParam("msg_id", "7").build();
        NetRequestManager.getInstance().execute(param, new NetRequestCallback<BaseNetResponse>() {
            public void onReceiveResponse(String id, BaseNetResponse response) { result.set(response); }
            public void onReceiveError(String id, BaseNetResponse response) { }
        });
        awaitOnMain(result);
        assertEquals(3, result.get().errno);
        assertEquals("busy", result.get().errmsg);
        assertEquals("msg_id=7", received.get());
    }

    @Test
    public void httpErrorGoesToOnReceiveErrorWithStatus() throws Exception {
        AtomicReference<BaseNetResponse> error = new AtomicReference<>();
        NetParam param = new NetParam.Builder().setHost("dBroken").build();
        NetRequestManager.getInstance().execute(param, new NetRequestCallback<BaseNetResponse>() {
            public void onReceiveResponse(String id, BaseNetResponse response) { }
            public void onReceiveError(String id, BaseNetResponse response) { error.set(response); }
        });
        awaitOnMain(error);
        assertEquals(503, error.get().errno);
    }

    private static void awaitOnMain(AtomicReference<?> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
