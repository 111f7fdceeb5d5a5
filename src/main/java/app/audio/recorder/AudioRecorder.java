/*
 * Singleton that records PCM audio from one of two recorder sources and passes it to registered
 * VadSink listeners. startRecording builds a SystemRecorder or a FallbackRecorder, marks the
 * session running and submits run() to a single-thread executor. run() then reads chunks of up to
 * 320 bytes and hands each one to every listener. onAudioData feeds audio into the current
 * recorder, and writeToStream forwards PCM to the shared StreamPipe. The listeners set is also the
 * lock that guards recorder, running and source changes.
 */
package app.audio.recorder;

import android.os.SystemClock;

import audioutil.AudioLog;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import pcm.FallbackRecorder;
import pcm.PcmRecorder2;
import pcm.SystemRecorder;
import app.config13.VadCallbacks;

public class AudioRecorder implements Runnable, VadCallbacks.VadPipeline {
    public final String logPrefix = "AudioRecordMode--->";
    public final Set<VadCallbacks.VadSink> listeners = new HashSet<>();
    /**
     * One read buffer is reused for every chunk, so its contents are valid only during a
     * listener's onAudioFrame call.
     */
    public final byte[] buffer = new byte[320];
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * When above zero, stopping the recorder also clears the StreamPipe buffer.
     */
    public volatile int level = 0;
    public int bufferSize = 0;
    public PcmRecorder2 recorder;
    public volatile boolean running = false;
    /**
     * Records which source the current session uses: true for SystemRecorder, false for
     * FallbackRecorder.
     */
    public volatile boolean useSecondary = false;

    public static final class Holder {
        public static AudioRecorder instance = new AudioRecorder();
    }

    public static AudioRecorder getInstance() {
        return AudioRecorder.Holder.instance;
    }

    public AudioRecorder() {

    }


    @Override
    public void removeListener(VadCallbacks.VadSink listener) {
        // Once no listeners remain, the recorder is stopped and running is cleared, which ends the
        // run loop; the recorder reference is kept.
        synchronized (listeners) {
            listeners.remove(listener);
            if (!listeners.isEmpty()) {
                return;
            }
            if (recorder != null) {
                recorder.stop();
                running = false;
            }
        }
    }

    @Override
    public void addListener(VadCallbacks.VadSink listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    public void startRecording(boolean useSec) throws IOException {
        // Switching source during a live session stops the current recorder first, so that a
        // recorder of the other type is built below.
        if (useSecondary != useSec && running) {
            AudioLog.info(logPrefix + "force change record status");
            stopRecorder();
        }

        if (running) {
            return;
        }

        synchronized (listeners) {
            useSecondary = useSec;
            // Checked again under the lock, because another caller may have started a session
            // after the unlocked check above.
            if (running) {
                return;
            }
            if (useSecondary) {
                recorder = new SystemRecorder();
            } else {
                recorder = new FallbackRecorder();
            }
            bufferSize = recorder.getBufferSize();
            running = true;
            executor.submit(this);
        }
    }

    public void setGain(int gain) {
        recorder.setGain(gain);
    }

    /**
     * With releaseAll true, every listener is dropped whatever the argument is; once the set is
     * empty, the recorder is stopped and released the same way stopRecorder does it.
     */
    public void releaseListener(VadCallbacks.VadSink listener, boolean releaseAll) {
        synchronized (listeners) {
            if (releaseAll) {
                listeners.clear();
            } else {
                listeners.remove(listener);
            }
            if (!listeners.isEmpty()) {
                return;
            }
            if (recorder != null) {
                recorder.stop();
                if (level > 0) {
                    StreamPipe.getInstance().reset();
                }
                running = false;
                recorder = null;
            }
        }
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public final void stopRecorder() {
        synchronized (listeners) {
            if (recorder != null) {
                recorder.stop();
                if (level > 0) {
                    StreamPipe.getInstance().reset();
                }
                running = false;
                recorder = null;
            }
        }
    }

    @Override
    public void onAudioData(byte[] audio, int type) {
        if (!running) {
            return;
        }
        try {
            // The local copy means a concurrent stopRecorder that nulls the field cannot cause a
            // null dereference between the check and the write; write failures are dropped.
            PcmRecorder2 pcmRecorder = recorder;
            if (pcmRecorder != null) {
                pcmRecorder.write(audio, 0, audio.length);
            }
        } catch (Exception ignore) {
        }
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void writeToStream(byte[] pcm, int size) {
        if (!running) {
            return;
        }
        try {
            StreamPipe.getInstance().write(pcm, 0, size);
        } catch (IOException ignore) {
        }
    }

    @Override
    public void run() {
        InputStream recorderInput;
        int bufferedSize;
        while (running && !listeners.isEmpty()) {
            try {
                recorderInput = recorder;
                if (recorderInput == null) {
                    continue;
                }
                bufferedSize = recorderInput.read(buffer);
                // When nothing was read yet, a short sleep keeps the loop from spinning.
                if (bufferedSize <= 0) {
                    SystemClock.sleep(5);
                    continue;
                }
                // Delivery holds the lock, so listeners cannot be added or removed during
                // iteration, and running is checked before each call.
                synchronized (listeners) {
                    for (VadCallbacks.VadSink listener : listeners) {
                        if (running) {
                            listener.onAudioFrame(buffer, bufferedSize);
                        }
                    }
                }
            } catch (Throwable e) {
                // Any failure, whether from reading or from a listener, ends the session and drops
                // the recorder.
                running = false;
                if (recorder != null) {
                    recorder.stop();
                    recorder = null;
                }
                e.printStackTrace();
                AudioLog.error(logPrefix + e.toString());
            }
        }
        // Checked again under the lock: if a listener was added after the loop saw an empty set,
        // the loop is resubmitted instead of stopping.
        synchronized (listeners) {
            if (running && listeners.isEmpty()) {
                if (recorder != null) {
                    recorder.stop();
                }
                running = false;
            } else if (running) {
                executor.submit(this);
            }
        }
    }
}
