package com.didi.sdk.business.api;

import tts.TtsEngine;

/** Plays voice messages through the voice engine. */
public class TtsService {

    private static final TtsService INSTANCE = new TtsService();

    public static TtsService getInstance() {
        return INSTANCE;
    }

    /** Queues the voice data; answers the task's id. */
    public int play(byte[] voiceData, @PlayPriority.Priority int priority, PlayPriority.Listener5 listener,
                    String msgId, String extInfo) {
        return TtsEngine.enqueue(voiceData, priority, msgId);
    }

    public void cancelTask(int taskId) {
        TtsEngine.cancel(taskId);
    }

    /** Drops every task. */
    public void release() {
        TtsEngine.release();
    }
}
