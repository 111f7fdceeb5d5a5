package com.didi.sdk.foundation.msg_audio_player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.AnnounceService;
import com.didi.sdk.business.api.TtsService;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import locator.ServiceLocator;

/** An announcement from a local server: downloaded, cached and played by the voice queue through the TTS service. */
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
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        AudioCacheManager.getInstance().clearStatus();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void waitFor(String url) throws InterruptedException {
        for (int i = 0; i < 100 && AudioCacheManager.getInstance().containsStatus(url); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The voice queue's log: "CLASS, PRIORITY, event ID" of each task played, and "done" for each that ended. */
    private static List<String> played() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith("play task ")) lines.add(item.msg.substring(item.msg.indexOf(": ") + 2));
            if (item.msg.startsWith("task ") && item.msg.endsWith(" ends: done")) lines.add("done");
        }
        return lines;
    }

    @Test
    public void anAnnouncementIsDownloadedCachedAndPlayedByTheQueueInPriorityOrder() throws Exception {
        String url = base + "/voice/welcome.mp3";
        AnnounceService announce = ServiceLocator.load(AnnounceService.class).get();
        announce.playAnnounce(url, 3, "tpl-1", "c-1");
        waitFor(url);
        assertArrayEquals(VOICE, AudioCacheManager.getInstance().getCachedData(url));
        assertEquals(List.of("BytesPlayTask, PUSH_MSG, event tpl-1"), played());

        announce.playAnnounce(url, 3, "tpl-2", null);
        announce.playAnnounce(url, 0, "tpl-3", null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("BytesPlayTask, PUSH_MSG, event tpl-1", "done", "BytesPlayTask, NAVI, event tpl-3", "done",
                "BytesPlayTask, PUSH_MSG, event tpl-2", "done"), played());

        announce.playAnnounce(url, 3, "tpl-4", null);
        TtsService.getInstance().release();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(6, played().size());
    }

    @Test
    public void aFailedDownloadPlaysNothingAndIsFetchedAgain() throws Exception {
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
        assertTrue(played().isEmpty());
        assertFalse(AudioCacheManager.getInstance().containsStatus(url));
        failed[0] = false;
        player.play("m-1", url);
        waitFor(url);
        assertTrue(failed[0]);
    }
}
