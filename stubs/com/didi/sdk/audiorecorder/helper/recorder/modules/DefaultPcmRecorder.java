// Stand-in for the recorder SDK's default PCM recorder. It takes the microphone through the app's
// shared capture (app.audio.recorder.AudioRecorder, Android's AudioRecord) and hands each frame on.
package com.didi.sdk.audiorecorder.helper.recorder.modules;

import java.io.IOException;

import app.audio.recorder.AudioRecorder;
import app.config13.VadCallbacks;
import app.recorder2.AudioProcessModule;
import app.recorder2.RecorderContracts;

public class DefaultPcmRecorder extends AudioProcessModule implements PcmRecorder {
    public static final boolean DEBUG = false;
    public static final int ERROR_START = 1;

    private volatile RecorderContracts.PcmConsumer consumer;

    private final VadCallbacks.VadSink sink = (pcm, len) -> {
        RecorderContracts.PcmConsumer target = consumer;
        if (target != null) target.onPcm(pcm, len);
    };

    @Override
    public void setPcmConsumer(RecorderContracts.PcmConsumer consumer) {
        this.consumer = consumer;
    }

    @Override
    public boolean performStart() {
        AudioRecorder.getInstance().addListener(sink);
        try {
            AudioRecorder.getInstance().startRecording(true);
            return true;
        } catch (IOException e) {
            AudioRecorder.getInstance().releaseListener(sink, false);
            notifyError(ERROR_START);
            return false;
        }
    }

    @Override
    public void performStop() {
        AudioRecorder.getInstance().releaseListener(sink, false);
    }
}
