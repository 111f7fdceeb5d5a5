package com.didi.sdk.foundation.msg_audio_player;

import android.media.MediaPlayer;

/**
 * The player of a message's audio, one at a time. No message in this tree plays audio yet, so
 * only stopping (when the app goes away) is called.
 */
public final class AudioPlayerManager {

    private static final AudioPlayerManager INSTANCE = new AudioPlayerManager();

    private MediaPlayer player;

    public static AudioPlayerManager getInstance() {
        return INSTANCE;
    }

    public synchronized void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
