/*
 * Recorder control methods plus nested listener types for PCM, errors, enable state, level,
 * results, text, record results, lifecycle and readiness; ListenerSetter bundles setters for the
 * output listeners.
 */
package app.recorder2;

import com.didi.sdk.audiorecorder.model.RecordResult;

public interface RecorderListener {

    void setEnableListener(EnableListener listener);

    void setLifecycleListener(LifecycleListener listener);

    void prepare();

    void release();

    void setErrorListener(ErrorListener listener);

    void cancel();

    boolean isRunning();

    void reset();

    /**
     * Because it extends LifecycleListener, an implementation must also handle onStart, onResume,
     * onPause and onStop besides raw PCM buffers with offset and size.
     */
    interface PcmListener extends LifecycleListener {

        void onPcm(byte[] buffer, int offset, int size);
    }

    /**
     * AudioProcessModule.notifyError forwards its int code here only when a listener has been set.
     */
    interface ErrorListener {
        void onError(int errorType);
    }

    interface EnableListener {
        void onEnable(boolean enable);
    }

    interface LevelListener {
        void onLevel(int level);
    }

    interface ResultListener {
        void onResult(String fileAbsolutePath);

        void onError(String error);
    }

    interface TextListener {
        void onPartial(String text);
        void onFinal(String text);
    }

    interface RecordResultListener {
        void onRecordResult(RecordResult result);
        void onRecordError(String error);
    }

    interface LifecycleListener {

        void onStart();

        void onResume();

        void onPause();

        void onStop();
    }

    interface ReadyListener {
        void onReady();
    }

    interface ListenerSetter {

        void setPcm16kConsumer(RecorderContracts.Pcm16kConsumer consumer);

        void setResultListener(ResultListener listener);

        void setTextListener(TextListener listener);

        void setLevelListener(LevelListener listener);
    }
}
