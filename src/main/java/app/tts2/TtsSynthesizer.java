/*
 * Connects an embedded speech engine to a playback consumer. The engine pushes audio chunks into
 * onAudioData, which passes each chunk to the audio listener and appends it to an AudioBuffer that
 * consumers read through take. The engine callback marks the buffer finished, so isDrained can
 * report the end of synthesis. start and cancel stop the engine before clearing the buffer, and
 * release cancels first and then frees the engine. The remaining Buffer and Sink calls pass
 * straight through to the internal buffer or the engine.
 */
package app.tts2;

import android.content.Context;

import com.didi.speechsynthesizer.config.SynthesizerConfig;
import com.didi.speechsynthesizer.data.EmbeddedSynthesizerEngine;
import com.didi.speechsynthesizer.data.StatusListener;
import com.didi.speechsynthesizer.publicutility.SpeechLogger;

import rw.AudioListener;
import rw.Buffer;
import rw.Sink;
import rw.TtsResponse;

public class TtsSynthesizer implements EmbeddedSynthesizerEngine.Output, Sink, Buffer {

    public StatusListener engine;
    public AudioListener listener;
    public Buffer buffer = new AudioBuffer();
    public boolean paused;

    public TtsSynthesizer(Context context, SynthesizerConfig config) {
        engine = new StatusListener(context, config, this);
        engine.startTracking(new StatusListener.Callback() {
            @Override
            public void onReady() {
                // When this callback fires, the buffer is flagged finished, so isDrained turns
                // true once consumers have taken the remaining chunks.
                getBuffer(TtsSynthesizer.this).setFinished(true);
            }
        });
    }

    public static Buffer getBuffer(TtsSynthesizer synthesizer) {
        return synthesizer.buffer;
    }

    @Override
    public void start(String text, String inputMode) {
        // The engine is stopped before the buffer is emptied, so no chunk of the previous text
        // arrives after the clear and plays before the new text.
        this.engine.stop();
        this.buffer.clear();
        this.engine.startSynthesis(text, inputMode);
    }

    @Override
    public void cancel() {
        this.engine.stop();
        this.buffer.clear();
        SpeechLogger.logD("  ----------cancel---------  ");
    }

    @Override
    public boolean isDrained() {
        return buffer.isDrained();
    }

    @Override
    public TtsResponse take() {
        return buffer.take();
    }

    @Override
    public void release() {
        SpeechLogger.logD("  ----------releaseSynthesizer---------  ");
        // cancel stops the engine and empties the buffer before the engine itself is released.
        this.cancel();
        this.engine.release();
    }

    // The synthesizer itself acts as the buffer, delegating to the internal one.
    @Override
    public Buffer getSink() {
        return this;
    }

    @Override
    public void clear() {
        this.buffer.clear();
    }

    @Override
    public void setListener(AudioListener listener) {
        this.listener = listener;
        // The listener is kept here for onAudioData and is also handed to the engine.
        this.engine.setAudioListener(listener);
    }

    @Override
    public void setFinished(boolean finished) {
        this.buffer.setFinished(finished);
    }

    @Override
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    @Override
    public void appendData(byte[] b) {
        this.buffer.appendData(b);
    }

    @Override
    public int onAudioData(byte[] data) {
        if (listener != null) {
            // The listener sees each chunk before it is queued, with null as the first argument
            // and false as the last.
            listener.onResponse(null, data, false);
        }
        buffer.appendData(data);
        // The engine gets 0 back for every chunk.
        return 0;
    }

    @Override
    public int submitText(String text) {
        int result = engine.submitText(text);
        return result;
    }

    @Override
    public int flushEngine(boolean flush) {
        int result = engine.flush(flush);
        return result;
    }
}
