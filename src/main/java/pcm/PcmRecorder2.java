package pcm;

import java.io.InputStream;

/**
 * A source of 16 kHz mono 16-bit PCM, read as a stream. Pushed audio (write) is for sources that
 * are fed from outside; a gain above 1 scales each sample, clipped to the 16-bit range.
 */
public abstract class PcmRecorder2 extends InputStream {
    public static final int SAMPLE_RATE = 16000;

    protected int bufferSize;
    protected volatile int gain = 1;

    public int getBufferSize() {
        return bufferSize;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    public abstract void stop();

    public abstract void write(byte[] data, int offset, int count);

    @Override
    public int read() throws java.io.IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == 1 ? one[0] & 0xff : -1;
    }

    protected void applyGain(byte[] data, int offset, int count) {
        if (gain <= 1) {
            return;
        }
        for (int i = offset; i + 1 < offset + count; i += 2) {
            int sample = (short) ((data[i] & 0xff) | (data[i + 1] << 8)) * gain;
            sample = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, sample));
            data[i] = (byte) sample;
            data[i + 1] = (byte) (sample >> 8);
        }
    }
}
