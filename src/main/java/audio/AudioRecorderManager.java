package audio;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordService;

import app.audio.recorder.AudioRecorder;

/**
 * The app's handle on its audio recording as a whole.
 */
public final class AudioRecorderManager {
    private static final AudioRecorderManager INSTANCE = new AudioRecorderManager();

    public static AudioRecorderManager getInstance() {
        return INSTANCE;
    }

    /**
     * Ends the trip recording (its file is uploaded) and frees the microphone.
     */
    public void stop() {
        AudioRecordService.getInstance().stopRecording();
        AudioRecorder.getInstance().stopRecorder();
    }
}
