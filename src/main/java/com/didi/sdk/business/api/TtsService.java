package com.didi.sdk.business.api;

import app.tts.TtsHelper;
import com.didi.sdk.foundation.tts.queue.Priority;

/** Plays voice messages through the app's voice queue (TtsHelper). */
public class TtsService {

    private static final TtsService INSTANCE = new TtsService();

    public static TtsService getInstance() {
        return INSTANCE;
    }

    /**
     * Queues the voice data; answers the task's id. The priority is the queue's in order (0 NAVI,
     * 1 ORDER, 2 MANUAL, 3 PUSH_MSG); any other value is queued at PUSH_MSG.
     */
    public int play(byte[] voiceData, @PlayPriority.Priority int priority, PlayPriority.Listener5 listener,
                    String msgId, String extInfo) {
        Priority[] queue = Priority.values();
        return TtsHelper.enqueueType1(voiceData, priority >= 0 && priority < queue.length ? queue[priority] : null,
                listener, msgId, extInfo);
    }

    public void cancelTask(int taskId) {
        TtsHelper.cancel(taskId);
    }

    /** Drops every queued task. */
    public void release() {
        TtsHelper.release();
    }
}
