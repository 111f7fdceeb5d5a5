/*
 * Runnable transfer with paused and running checks, plus a listener for start, progress
 * (connection, completed and total counts, cache flag), finish, stop and error events.
 */
package speech;

import com.didi.speechsynthesizer.error.SynthesizerException;

import java.net.URLConnection;

public interface TransferTask extends Runnable {
    boolean isPaused();

    boolean isRunning();

    interface TransferListener {
        void onStart();

        void onProgress(URLConnection conn, long completed, long total, boolean fromCache);

        void onFinish();

        void onStop();

        void onEvent(SynthesizerException evt);
    }
}
