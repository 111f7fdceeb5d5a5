package com.didi.speech.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.speech.res.store.AssistantRes;
import com.didichuxing.apollo.sdk.Apollo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Speech resources as the app starts them (SpeechResManager.init at start): a listed zip is fetched from a server on this machine and unpacked. */
@RunWith(RobolectricTestRunner.class)
public class SpeechResManagerTest {
    private HttpServer server;

    @After
    public void tearDown() {
        Apollo.setDataProvider(null);
        if (server != null) server.stop(0);
    }

    @Test
    public void aListedResourceIsDownloadedAndAMissingOneIsNot() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("kws.conf"));
            out.write("threshold=0.5".getBytes());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/res/word.zip", ex -> {
            ex.sendResponseHeaders(200, zip.size());
            try (OutputStream body = ex.getResponseBody()) {
                body.write(zip.toByteArray());
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/res/";
        String list = "[{\\\"type\\\":\\\"test_word\\\",\\\"url\\\":\\\"" + base + "word.zip\\\",\\\"version\\\":2,\\\"modelConf\\\":\\\"kws.conf\\\"},"
                + "{\\\"type\\\":\\\"test_gone\\\",\\\"url\\\":\\\"" + base + "gone.zip\\\",\\\"version\\\":1}]";
        Apollo.setDataProvider(name -> "Android_detect_res_download".equals(name) ? "{\"allow\":1,\"params\":{\"resList\":\"" + list + "\"}}" : null);

        SpeechResManager manager = SpeechResManager.Companion.getInstance();
        manager.init(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 100 && !new File(manager.getAssistantRes("test_word", false).getPath(), "kws.conf").exists(); i++) {
            Thread.sleep(50);
        }
        AssistantRes res = manager.getAssistantRes("test_word", false);
        assertEquals("kws.conf", res.getModelConf());
        assertTrue(new File(res.getPath(), "kws.conf").exists());
        Thread.sleep(300);
        assertFalse(new File(manager.getTtsRes("test_gone", false).getPath()).exists());
    }
}
