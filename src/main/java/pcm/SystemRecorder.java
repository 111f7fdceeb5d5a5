package pcm;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;

/**
 * Reads the microphone through Android's AudioRecord. The AudioRecord is made and started on the
 * first read, so getBufferSize is 0 until then.
 */
public class SystemRecorder extends PcmRecorder2 {
    private AudioRecord audioRecord;

    @SuppressLint("MissingPermission")
    @Override
    public synchronized int read(byte[] data, int offset, int count) throws IOException {
        if (audioRecord == null) {
            bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT);
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, count));
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                stop();
                throw new IOException("microphone not available");
            }
            audioRecord.startRecording();
        }
        int read = audioRecord.read(data, offset, count);
        if (read < 0) {
            throw new IOException("AudioRecord read error " + read);
        }
        applyGain(data, offset, read);
        return read;
    }

    @Override
    public synchronized void stop() {
        if (audioRecord != null) {
            if (audioRecord.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                audioRecord.stop();
            }
            audioRecord.release();
            audioRecord = null;
        }
    }

    /**
     * The microphone is this recorder's only source.
     */
    @Override
    public void write(byte[] data, int offset, int count) {
    }
}
