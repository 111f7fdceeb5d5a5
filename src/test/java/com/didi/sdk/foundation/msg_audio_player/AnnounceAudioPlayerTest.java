package com.didi.sdk.foundation.msg_audio_player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.AnnounceService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;

import locator.ServiceLocator;
import tts.TtsEngine;

/** An announcement from a local server: downloaded, cached and queued on the TTS service. */
@RunWith(RobolectricTestRunner.class)
public class AnnounceAudioPlayerTest {
    private static final byte[] VOICE = {1, 2, 3, 4, 5};
    private HttpServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/voice/welcome.mp3", exchange -> {
            exchange.sendResponseHeaders(200, VOICE.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(VOICE);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        TtsEngine.release();
        AudioCacheManager.getInstance().clearStatus();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void waitFor(String url) throws InterruptedException {
        for (int i = 0; i < 100 && AudioCacheManager.getInstance().containsStatus(url) && TtsEngine.tasks().isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anAnnouncementIsDownloadedCachedAndPlayed() throws Exception {
        String url = base + "/voice/welcome.mp3";
        ServiceLocator.load(AnnounceService.class).get().playAnnounce(url, 3, "tpl-1", "c-1");
        waitFor(url);
        assertEquals(1, TtsEngine.tasks().size());
        assertEquals("tpl-1", TtsEngine.tasks().get(0).msgId);
        assertEquals(VOICE.length, TtsEngine.tasks().get(0).bytes);
        assertArrayEquals(VOICE, AudioCacheManager.getInstance().getCachedData(url));

        ServiceLocator.load(AnnounceService.class).get().playAnnounce(url, 3, "tpl-2", null);
        assertEquals("tpl-2", TtsEngine.tasks().get(1).msgId);
    }

    @Test
    public void aFailedDownloadPlaysNothingAndIsNotFetchedAgain() throws Exception {
        String url = base + "/voice/missing.mp3";
        AudioPlayer player = new AudioPlayer();
        boolean[] failed = {false};
        player.setPlayVoiceListener(new PlayVoiceListener() {
            public boolean onVoiceReady(String u, String id, byte[] d, int p, String e) { return false; }
            public void onVoiceError() { failed[0] = true; }
        });
        player.play("m-1", url);
        waitFor(url);
        assertTrue(failed[0]);
        assertTrue(TtsEngine.tasks().isEmpty());
        assertTrue(AudioCacheManager.getInstance().containsStatus(url));
    }
}
