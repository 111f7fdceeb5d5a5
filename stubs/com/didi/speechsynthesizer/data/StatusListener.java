package com.didi.speechsynthesizer.data;

import android.content.Context;

import com.didi.speechsynthesizer.config.SynthesizerConfig;

import rw.AudioListener;

/**
 * Stand-in for the maker's speech SDK's embedded synthesis engine, which can't be had here. It makes
 * no real speech: a text is synthesized at once as 100 ms of silent 16 kHz 16-bit PCM per character,
 * handed to the output chunk by chunk, and then the tracking callback hears onReady. Texts may also be
 * submitted piece by piece and flushed. After release it refuses work (-1).
 */
public class StatusListener {
    public static final int CHUNK_BYTES = 3200;

    /** Hears that a synthesis is complete. */
    public interface Callback {
        void onReady();
    }

    private final EmbeddedSynthesizerEngine.Output output;
    private final StringBuilder submitted = new StringBuilder();
    private Callback callback;
    private AudioListener audioListener;
    private boolean released;

    public StatusListener(Context context, SynthesizerConfig config, EmbeddedSynthesizerEngine.Output output) {
        this.output = output;
    }

    public void startTracking(Callback callback) {
        this.callback = callback;
    }

    public void setAudioListener(AudioListener listener) {
        this.audioListener = listener;
    }

    public int startSynthesis(String text, String inputMode) {
        if (released || text == null) {
            return -1;
        }
        for (int i = 0; i < text.length(); i++) {
            output.onAudioData(new byte[CHUNK_BYTES]);
        }
        if (callback != null) {
            callback.onReady();
        }
        return 0;
    }

    public int submitText(String text) {
        if (released || text == null) {
            return -1;
        }
        submitted.append(text);
        return 0;
    }

    /** Synthesizes what was submitted when flush is true; answers -1 when released. */
    public int flush(boolean flush) {
        if (released) {
            return -1;
        }
        if (!flush) {
            return 0;
        }
        String text = submitted.toString();
        submitted.setLength(0);
        return startSynthesis(text, null);
    }

    /** Drops text submitted and not yet flushed. */
    public void stop() {
        submitted.setLength(0);
    }

    public void release() {
        stop();
        released = true;
    }
}
