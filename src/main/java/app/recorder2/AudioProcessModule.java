package app.recorder2;

import com.didi.sdk.audiorecorder.helper.recorder.modules.DefaultPcmRecorder;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.LX;

/**
 * Template base for pipeline stages: start and stop guard the started flag under the instance lock
 * and delegate the real work to subclasses.
 */
public abstract class AudioProcessModule implements
        RecorderContracts.ErrorListenerSetter,
        RecorderContracts.Controllable {

    /**
     * Built during field initialisation, so this uses Object.toString and any toString override
     * sees subclass fields before they are set.
     */
    public final String logTag = "AudioProcessModule(" + this + ") -> ";
    public RecorderListener.EnableListener enableListener;
    public AtomicBoolean started = new AtomicBoolean(false);
    public RecorderListener.ErrorListener errorListener;

    public void notifyError(int errorCode) {
        // Reads the field once into a local so a concurrent setErrorListener(null) cannot null it
        // between the check and the call.
        RecorderListener.ErrorListener listener = errorListener;
        if (null != listener) listener.onError(errorCode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final synchronized boolean isStarted() {
        // Local name shadows the field; this.started is the AtomicBoolean, started here is its
        // current value.
        boolean started = this.started.get();
        if (DefaultPcmRecorder.DEBUG) LX.i(logTag + "isStarted: " + started);
        return started;
    }

    /**
     * Performs the actual start logic.
     * Subclasses must implement this method to initialize the component.
     *
     * @return true if start succeeded, false otherwise
     */
    public abstract boolean performStart();

    /**
     * Performs the actual stop logic.
     * Subclasses must implement this method to clean up the component.
     */
    public abstract void performStop();

    /**
     * {@inheritDoc}
     */
    @Override
    public final void setErrorListener(RecorderListener.ErrorListener listener) {
        this.errorListener = listener;
    }

    public final void setEnableListener(RecorderListener.EnableListener listener) {
        this.enableListener = listener;
    }

    /**
     * {@inheritDoc}
     *
     * <p><b>Template method:</b> This method handles the start state management
     * and delegates the actual start logic to {@link #performStart()}.</p>
     */
    @Override
    public final synchronized void start() {
        LX.i(logTag + "start -> mIsStarted = " + started.get());
        // A second start while already started is a no-op, so performStart runs at most once per
        // started period.
        if (!started.get()) {

            LX.i(logTag + "start -> performStart");
            boolean success = performStart();
            LX.i(logTag + "start -> performStart2");
            // A failed performStart leaves started false, so the next start call retries it.
            started.set(success);
            LX.i(logTag + "start -> mIsStarted = " + started.get());
        }
    }

    /**
     * {@inheritDoc}
     *
     * <p><b>Template method:</b> This method handles the stop state management
     * and delegates the actual stop logic to {@link #performStop()}.</p>
     */
    @Override
    public final synchronized void stop() {
        LX.i(logTag + "stop -> mIsStarted = " + started.get());
        // stop before a successful start, or a repeated stop, never calls performStop.
        if (started.get()) {
            // Flag is cleared before performStop runs, so isStarted already reports false during
            // cleanup and stays false if performStop throws.
            started.set(false);
            LX.i(logTag + "stop -> mIsStarted = " + started.get());
            LX.i(logTag + "stop -> performStop");
            performStop();
            LX.i(logTag + "stop -> performStop2");
        }
    }
}
