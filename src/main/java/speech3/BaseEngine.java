/*
 * Abstract speech-engine base holding public lifecycle flags, synthesis data and configuration;
 * stop and release forward to deprecated hooks with empty bodies, which subclasses can override.
 */
package speech3;

public abstract class BaseEngine implements LifecycleCallback {

    public boolean initialized;
    public boolean paused = false;
    public boolean started = false;
    public boolean ready = false;
    public boolean stopped = false;
    public boolean released = false;
    /**
     * Volatile, so a change made on one thread is seen by other threads without locking.
     */
    public volatile boolean running = false;
    public com.didi.speechsynthesizer.data.SynthesisData data;
    public com.didi.speechsynthesizer.config.SynthesizerConfig config;

    public SensorDataListener engine;

    @Override
    public void stop() {
        setPlaybackState(true, false);
    }

    @Override
    public void release() {
        setActive(true);
    }

    @Deprecated
    public void setActive(boolean hide) {
    }
@Deprecated
    public void setPlaybackState(boolean state, boolean animated) {
    }
    /**
     * Static, so every instance shares one value, which getDefaultMode returns.
     */
    public static int defaultMode = 3;

    public static int getDefaultMode() {
        return defaultMode;
    }

}
