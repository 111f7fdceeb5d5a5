package audioutil;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * A fixed-size byte ring shared by one writer and one reader. A write that finds the ring full drops
 * the oldest bytes, so the reader always gets the latest audio; a read takes what is there and
 * returns 0 when the ring is empty, without waiting.
 */
public class RingBuffer {
    private final byte[] data;
    private int start;
    private int size;

    public RingBuffer(int capacity) {
        data = new byte[capacity];
    }

    public synchronized void reset() {
        start = 0;
        size = 0;
    }

    public synchronized int available() {
        return size;
    }

    public synchronized void write(byte[] b, int off, int len) {
        for (int i = 0; i < len; i++) {
            if (size == data.length) {
                start = (start + 1) % data.length;
                size--;
            }
            data[(start + size) % data.length] = b[off + i];
            size++;
        }
    }

    public synchronized int read(byte[] b, int off, int len) {
        int n = Math.min(len, size);
        for (int i = 0; i < n; i++) {
            b[off + i] = data[(start + i) % data.length];
        }
        start = (start + n) % data.length;
        size -= n;
        return n;
    }

    public OutputStream getOutputStream() {
        return new OutputStream() {
            @Override
            public void write(int b) {
                RingBuffer.this.write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                RingBuffer.this.write(b, off, len);
            }
        };
    }

    public InputStream getInputStream() {
        return new InputStream() {
            @Override
            public int read() {
                byte[] one = new byte[1];
                return RingBuffer.this.read(one, 0, 1) == 1 ? one[0] & 0xff : -1;
            }

            @Override
            public int read(byte[] b, int off, int len) {
                return RingBuffer.this.read(b, off, len);
            }

            @Override
            public int available() {
                return RingBuffer.this.available();
            }
        };
    }
}
