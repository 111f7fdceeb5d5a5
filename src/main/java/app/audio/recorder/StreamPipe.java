/*
 * Shared singleton that wraps a ring buffer of capacity 32000 and links an audio writer to a
 * reader through the buffer's output and input streams. connect() clears the buffer and caches
 * both streams. read, readRange, write and close all use those cached streams, so connect() must
 * run before them or they fail on null. reset() only discards buffered data; AudioRecorder calls
 * it when stopping with a positive level.
 */
package app.audio.recorder;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamPipe {
    public final audioutil.RingBuffer buffer = new audioutil.RingBuffer(32000);
    public InputStream input;
    public OutputStream output;

    public static final class Holder {
        public static StreamPipe instance = new StreamPipe();
    }

    public static StreamPipe getInstance() {
        return StreamPipe.Holder.instance;
    }

    public OutputStream getOutputStream() {
        return buffer.getOutputStream();
    }

    public InputStream getInputStream() {
        return buffer.getInputStream();
    }

    public void reset() {
        buffer.reset();
    }

    public void connect() {
        buffer.reset();
        output = getOutputStream();
        input = getInputStream();
    }

    public int read(byte[] data) throws IOException {
        return readRange(data, 0, data.length);
    }

    public void close() throws IOException {
        output.close();
        input.close();
    }

    public int readRange(byte[] data, int offset, int count) throws IOException {
        return input.read(data, offset, count);
    }

    public void write(byte[] data, int offset, int count) throws IOException {
        output.write(data, offset, count);
    }
}
