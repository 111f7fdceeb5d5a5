/*
 * Mutable record of a synthesis task: byte progress, a finish flag, status and error codes,
 * duration, an error held as a SynthesizerException, and a progress listener. All fields are
 * public, so setters and direct writes both change them, with no synchronization.
 */
package speech;

import com.didi.speechsynthesizer.error.SynthesizerException;

public class TaskState {
    public SynthesizerException data;
    public long bytesDone;
    public long totalBytes;
    public boolean finished;
    public int status;
    public int errorCode;
    public long durationMs;
    public listener.ProgressListener listener;

    public long getDurationMs() {
        return durationMs;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored SynthesizerException as a plain Exception; it is null until setData is
     * called.
     */
    public Exception getError() {
        return this.data;
    }

    public boolean isFinished() {
        return this.finished;
    }

    /**
     * totalBytes, errorCode and durationMs have getters but no setters, so they are written only
     * through their public fields.
     */
    public long getTotalBytes() {
        return totalBytes;
    }

    public listener.ProgressListener getListener() {
        return listener;
    }

    public void setListener(listener.ProgressListener listener) {
        this.listener = listener;
    }

    public void setData(SynthesizerException data) {
        this.data = data;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setBytesDone(long bytesDone) {
        this.bytesDone = bytesDone;
    }
}
