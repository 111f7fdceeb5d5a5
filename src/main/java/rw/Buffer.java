package rw;

/** The synthesized audio waiting to be played, taken in the order it was appended. */
public interface Buffer {
    /** True once synthesis has finished and every piece appended has been taken. */
    boolean isDrained();

    /** The next piece, waiting for one. */
    TtsResponse take();

    void clear();

    void setFinished(boolean finished);

    void appendData(byte[] data);
}
