package com.didi.speechsynthesizer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the maker's speech SDK's offline TTS engine, which can't be had here. It makes no
 * sound: one text is "spoken" at a time on the main looper, as 100 ms of silent 16 kHz 16-bit PCM
 * per character, with the engine's events (start, progress, finish, cancel) in their order. A second
 * text while one is speaking is refused with ERR_ENGINE_IS_BUSY_NOW.
 */
public class SpeechSynthesizer {
    public static final int ERR_ENGINE_IS_BUSY_NOW = 2003;
    public static final int ERR_TEXT_EMPTY = 2005;
    private static final int CHUNK_MS = 100;
    private static final int CHUNK_BYTES = 16000 * 2 * CHUNK_MS / 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> params = new HashMap<>();
    private final SpeechSynthesizerListener engineListener;
    private SpeechSynthesizerListener current;
    private boolean initialized;

    private SpeechSynthesizer(SpeechSynthesizerListener listener) {
        this.engineListener = listener;
    }

    public static SpeechSynthesizer newInstance(int type, Context context, SpeechSynthesizerListener listener) {
        return new SpeechSynthesizer(listener);
    }

    public int setParam(String key, Object value) {
        params.put(key, value);
        return 0;
    }

    public Object getParam(String key) {
        return params.get(key);
    }

    public int initEngine() {
        initialized = true;
        if (engineListener != null) {
            engineListener.onStartWorking(this);
        }
        return 0;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public synchronized int synthesizeAndSpeak(String text, boolean speak, SpeechSynthesizerListener listener) {
        if (text == null || text.isEmpty()) {
            return ERR_TEXT_EMPTY;
        }
        if (current != null) {
            return ERR_ENGINE_IS_BUSY_NOW;
        }
        SpeechLogger.logI("speak: " + text);
        current = listener;
        final SpeechSynthesizerListener task = listener;
        handler.post(() -> {
            if (task != null && current == task) {
                task.onStartWorking(this);
                task.onSpeechStart(this);
            }
        });
        int chunks = text.length();
        for (int i = 1; i <= chunks; i++) {
            final boolean last = i == chunks;
            handler.postDelayed(() -> {
                if (current != task) {
                    return;
                }
                byte[] pcm = new byte[CHUNK_BYTES];
                if (task != null) {
                    task.onNewDataArrive(this, pcm, last);
                    task.onSpeechProgressChanged(this, pcm, pcm.length);
                }
                if (last) {
                    finish(task);
                }
            }, (long) i * CHUNK_MS);
        }
        return 0;
    }

    /** The domain voice path: spoken the same way. */
    public int synthesizeDomainVoice(String text, String domain, SpeechSynthesizerListener listener) {
        return synthesizeAndSpeak(text, true, listener);
    }

    private synchronized void finish(SpeechSynthesizerListener task) {
        current = null;
        if (task != null) {
            task.onSynthesizeFinish(this);
            task.onSpeechFinish(this);
        }
    }

    /** Stops the text being spoken; its listener hears onCancel. */
    public synchronized void cancel() {
        SpeechSynthesizerListener task = current;
        current = null;
        handler.removeCallbacksAndMessages(null);
        if (task != null) {
            task.onCancel(this);
        }
    }

    public void releaseSynthesizer() {
        cancel();
        initialized = false;
    }
}
