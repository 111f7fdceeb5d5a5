/*
 * Creates PCM recorders.
 */
package app.recorder2;

import com.didi.sdk.audiorecorder.helper.recorder.modules.DefaultPcmRecorder;
import com.didi.sdk.audiorecorder.helper.recorder.modules.PcmRecorder;

import audio.AudioRecordContextApi;

public class RecorderFactory {

    /**
     * The helper argument is ignored; every call returns a fresh DefaultPcmRecorder.
     */
    public PcmRecorder createRecorder(AudioRecordContextApi audioRecordHelper) {
        return new DefaultPcmRecorder();
    }
}
