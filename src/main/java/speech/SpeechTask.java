/*
 * Runnable task with ready and stopped checks, plus a listener for begin, data, end and cancel
 * events.
 */
package speech;

import com.didi.speechsynthesizer.error.SynthesizerException;

public interface SpeechTask extends Runnable {
    boolean isReady();

    boolean isStopped();

    interface SpeechListener {
        void onBegin();

        void onData(SynthesizerException evt);

        void onEnd();

        void onCancel();
    }
}
