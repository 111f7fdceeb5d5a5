package pcm;

import audioutil.RingBuffer;

/**
 * Takes its PCM from outside (write), for when the microphone is held by another capture: the
 * audio waits in a ring of one second and is read from there.
 */
public class FallbackRecorder extends PcmRecorder2 {
    private final RingBuffer ring = new RingBuffer(SAMPLE_RATE * 2);

    public FallbackRecorder() {
        bufferSize = SAMPLE_RATE * 2;
    }

    @Override
    public void write(byte[] data, int offset, int count) {
        ring.write(data, offset, count);
    }

    @Override
    public int read(byte[] data, int offset, int count) {
        int read = ring.read(data, offset, count);
        applyGain(data, offset, read);
        return read;
    }

    @Override
    public void stop() {
        ring.reset();
    }
}
