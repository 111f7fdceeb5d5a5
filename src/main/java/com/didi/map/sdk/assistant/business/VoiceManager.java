package com.didi.map.sdk.assistant.business;

/**
 * The voice assistant's state: while it listens to the driver, other voice is shielded.
 */
public class VoiceManager {
    public static final int STATE_LISTENING = 1;
    public static final int STATE_STOPPED = 2;

    private static final VoiceManager INSTANCE = new VoiceManager();

    private volatile int state = STATE_STOPPED;

    public static VoiceManager getInstance() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isVoiceShielded() {
        return state == STATE_LISTENING;
    }
}
