package app.audio.recorder;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import app.config13.VadCallbacks;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {

    @Test
    public void pushedPcmReachesTheListenerUntilTheLastOneLeaves() throws Exception {
        AudioRecorder recorder = new AudioRecorder();
        ByteArrayOutputStream received = new ByteArrayOutputStream();
        VadCallbacks.VadSink sink = (pcm, len) -> {
            synchronized (received) {
                received.write(pcm, 0, len);
            }
        };
        recorder.addListener(sink);
        recorder.startRecording(false);
        byte[] audio = new byte[640];
        Arrays.fill(audio, (byte) 3);
        recorder.onAudioData(audio, 0);
        long until = System.currentTimeMillis() + 5000;
        while (received.size() < audio.length && System.currentTimeMillis() < until) {
            Thread.sleep(5);
        }
        synchronized (received) {
            assertArrayEquals(audio, received.toByteArray());
        }
        recorder.releaseListener(sink, false);
        assertFalse(recorder.running);
        assertNull(recorder.recorder);
    }

    @Test
    public void thePipeKeepsTheLatestAudioWhenFull() throws Exception {
        StreamPipe pipe = new StreamPipe();
        pipe.connect();
        byte[] audio = new byte[32010];
        for (int i = 0; i < audio.length; i++) audio[i] = (byte) i;
        pipe.write(audio, 0, audio.length);
        byte[] read = new byte[40000];
        assertEquals(32000, pipe.read(read));
        assertArrayEquals(Arrays.copyOfRange(audio, 10, audio.length), Arrays.copyOf(read, 32000));
        assertEquals(0, pipe.read(read));
    }
}
