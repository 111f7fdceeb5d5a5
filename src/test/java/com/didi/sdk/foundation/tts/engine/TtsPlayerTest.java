package com.didi.sdk.foundation.tts.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.tts.PlayCallback;

/** The offline TTS player, as the app starts it (TtsPlayer.initContext at start), over the engine stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TtsPlayerTest {
    private final List<String> heard = new ArrayList<>();
    private final TtsPlayer.TtsListener listener = new TtsPlayer.TtsListener() {
        public void onStart(int id) { heard.add("start " + id); }
        public void onDone(int id) { heard.add("done " + id); }
        public void onError(int id) { heard.add("error " + id); }
    };

    @Before
    public void setUp() {
        TtsPlayer.INSTANCE.setListener(new PlayCallback() {
            public void onStart(int id) { heard.add("task start " + id); }
            public void onProgress(int id, byte[] bytes, int len) { }
            public void onFinish(int id) { heard.add("task finish " + id); }
            public void onCancel(int id) { heard.add("task cancel " + id); }
            public void onError(int id) { heard.add("task error " + id); }
            public void cancel(int id) { heard.add("cancel " + id); }
        });
        TtsPlayer.INSTANCE.stop();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void twoTextsAreSpokenAndTheCurrentOneCanBeCancelled() {
        TtsPlayer.INSTANCE.speak("turn left", 1, listener);
        idle();
        assertEquals(List.of("task start 1", "start 1", "task finish 1", "done 1"), heard);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> "init tts engine: 0".equals(l.msg)));
        heard.clear();

        TtsPlayer.INSTANCE.speak("arrived", 2, listener);
        assertNull(TtsPlayer.INSTANCE.queryTask(1));
        assertEquals(Integer.valueOf(2), TtsPlayer.INSTANCE.queryTask(2));
        idle();
        assertEquals(List.of("cancel 2", "task cancel 2", "error 2"), heard);
    }

    @Test
    public void aTextWhileTheEngineIsBusyTakesOverAndEmptyTextFails() {
        TtsPlayer.INSTANCE.speak("first text", 3, listener);
        TtsPlayer.INSTANCE.speak("second", 4, listener);
        idle();
        assertEquals(List.of("task cancel 3", "error 3", "task start 4", "start 4", "task finish 4", "done 4"), heard);
        heard.clear();

        assertEquals(false, TtsPlayer.INSTANCE.speak("", 5, listener));
        assertEquals(List.of("error 5"), heard);
    }
}
