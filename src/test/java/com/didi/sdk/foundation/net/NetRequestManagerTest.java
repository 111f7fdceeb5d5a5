package com.didi.sdk.foundation.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import com.didi.sdk.foundation.msg_audio_player.AudioUrlHelper;
import com.didi.sdk.foundation.net.core.initconfig.INetResponseInterceptor;
import com.didichuxing.foundation.net.rpc.http.HttpRpcResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import app.annotation.AliasInfo;
import okhttp3.Call;
import okhttp3.Response;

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
        server.createContext("/api/voice", exchange -> {
            received.set(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            exchange.sendResponseHeaders(200, 3);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(new byte[]{1, 2, 3});
            }
        });
        server.createContext("/api/dBroken", exchange -> {
            exchange.sendResponseHeaders(503, -1);
            exchange.close();
        });
        server.start();
        String baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
        com.peltelin.driver.app.LocalHosts.initNet(null, baseUrl);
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

    /** A POST with a file goes as a multipart form. */
    @Test
    public void postWithAFileIsMultipart() throws Exception {
        File file = File.createTempFile("trip", ".log");
        AtomicReference<BaseNetResponse> result = new AtomicReference<>();
        NetParam param = new NetParam.Builder().setHost("dOk").addParam("log", file).build();
        NetRequestManager.getInstance().execute(param, new NetRequestCallback<BaseNetResponse>() {
            public void onReceiveResponse(String id, BaseNetResponse response) { result.set(response); }
            public void onReceiveError(String id, BaseNetResponse response) { }
        });
        awaitOnMain(result);
        assertTrue(received.get(), received.get().contains("name=\"log\"; filename=\"" + file.getName() + "\""));
        file.delete();
    }

    /** An announcement's audio is a plain GET of its url (SIMPLE_GET_DATA), answered as bytes. */
    @Test
    public void audioUrlIsFetchedAsSimpleGetData() throws Exception {
        AtomicReference<byte[]> audio = new AtomicReference<>();
        new AudioUrlHelper().fetchRemoteAudio(new NetRequestCallback<byte[]>() {
            public void onReceiveResponse(String id, byte[] response) { audio.set(response); }
            public void onReceiveError(String id, BaseNetResponse response) { }
        }, NetRequestManager.getInstance().getNetInitCallBack().getBaseUrl() + "voice");
        awaitOnMain(audio);
        assertArrayEquals(new byte[]{1, 2, 3}, audio.get());
        assertEquals("GET /api/voice", received.get());
    }

    /** Answers pass the registered response interceptors; one that drops the answer is an error. */
    @Test
    public void anAnswerTheInterceptorDropsIsAnError() throws Exception {
        AtomicReference<BaseNetResponse> error = new AtomicReference<>();
        NetRequestManager.getInstance().execute(new NetParam.Builder().setHost("dDropped").build(),
                new NetRequestCallback<BaseNetResponse>() {
                    public void onReceiveResponse(String id, BaseNetResponse response) { }
                    public void onReceiveError(String id, BaseNetResponse response) { error.set(response); }
                });
        awaitOnMain(error);
        assertEquals("no response", error.get().errmsg);
    }

    @AliasInfo(INetResponseInterceptor.class)
    public static class DroppingInterceptor implements INetResponseInterceptor {
        public HttpRpcResponse transformNetResponse(HttpRpcResponse response) { return response; }

        public Response intercept(Call call, Response response) {
            return call.request().url().encodedPath().endsWith("dDropped") ? null : response;
        }
    }

    private static void awaitOnMain(AtomicReference<?> ref) throws InterruptedException {
        for (int i = 0; i < 500 && ref.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
