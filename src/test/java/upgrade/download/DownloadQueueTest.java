package upgrade.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import store.DownloadDao;

@RunWith(RobolectricTestRunner.class)
public class DownloadQueueTest {

    private final byte[] apk = new byte[20000];
    private HttpServer server;

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    @Test
    public void downloadsTheApkAndRefusesOneWithAnotherMd5() throws Exception {
        for (int i = 0; i < apk.length; i++) apk[i] = (byte) i;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/driver.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            exchange.getResponseBody().write(apk);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/driver.apk";
        Context context = RuntimeEnvironment.getApplication();
        DownloadQueue queue = new DownloadQueue(1, UrlHttpConnection.FACTORY, new DownloadDao(context), context);
        queue.start();

        CompletableFuture<File> done = new CompletableFuture<>();
        queue.add(request(url, null, done));
        File file = done.get(10, TimeUnit.SECONDS);
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        assertEquals("driver.apk", file.getName());

        CompletableFuture<File> refused = new CompletableFuture<>();
        queue.add(request(url, "00000000000000000000000000000000", refused));
        try {
            refused.get(10, TimeUnit.SECONDS);
        } catch (java.util.concurrent.ExecutionException e) {
            assertEquals("md5 differs", e.getCause().getMessage());
        }
        assertTrue(refused.isCompletedExceptionally());
        queue.stopThreads();
    }

    private static DownloadRequest request(String url, String md5, CompletableFuture<File> result) {
        DownloadRequest request = new DownloadRequest.Builder().setUrl(url).setMd5(md5).setListener(new DownloadListener() {
            public void onProgress(int progress) { }
            public void onComplete(File t) { result.complete(t); }
            public void onError(Throwable e, int status) { result.completeExceptionally(e); }
            public void onCancel() { result.cancel(false); }
        }).build();
        request.setCallback(new RequestCallback());
        return request;
    }
}
