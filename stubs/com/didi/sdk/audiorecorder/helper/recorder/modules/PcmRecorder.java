// Stand-in for the recorder SDK's PCM recorder module: started and stopped, it hands the captured
// PCM to its consumer and reports errors to its listener.
package com.didi.sdk.audiorecorder.helper.recorder.modules;

import app.recorder2.RecorderContracts;

public interface PcmRecorder extends RecorderContracts.Controllable, RecorderContracts.ErrorListenerSetter,
        RecorderContracts.PcmConsumerSetter {
}
