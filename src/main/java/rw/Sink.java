package rw;

/** A speech synthesizer whose audio is read from its buffer. */
public interface Sink {
    void start(String text, String inputMode);

    void cancel();

    void release();

    Buffer getSink();

    void setListener(AudioListener listener);

    void setPaused(boolean paused);

    int submitText(String text);

    int flushEngine(boolean flush);
}
