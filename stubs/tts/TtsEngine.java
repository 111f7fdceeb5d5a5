package tts;

import android.util.Log;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the maker's TTS/voice playback engine, which can't be had here. It keeps each voice
 * task it is given (id, priority, message id, size) until the task is cancelled or the engine is
 * released, so what would be playing can be read back, and logs it; it makes no sound.
 */
public final class TtsEngine {

    /** A queued voice task. */
    public static final class Task {
        public final int id;
        public final int priority;
        public final String msgId;
        public final int bytes;

        Task(int id, int priority, String msgId, int bytes) {
            this.id = id;
            this.priority = priority;
            this.msgId = msgId;
            this.bytes = bytes;
        }
    }

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    private static final Map<Integer, Task> TASKS = new LinkedHashMap<>();

    private TtsEngine() {
    }

    public static synchronized int enqueue(byte[] data, int priority, String msgId) {
        int id = NEXT_ID.getAndIncrement();
        TASKS.put(id, new Task(id, priority, msgId, data == null ? 0 : data.length));
        Log.i("TtsEngine", "queued voice task " + id + ": " + msgId + ", " + TASKS.get(id).bytes + " bytes");
        return id;
    }

    public static synchronized void cancel(int id) {
        TASKS.remove(id);
    }

    public static synchronized void release() {
        TASKS.clear();
    }

    public static synchronized List<Task> tasks() {
        return new ArrayList<>(TASKS.values());
    }
}
