package com.didi.sdk.foundation.msg_audio_player;

import com.didi.sdk.business.api.PlayPriority;

/** Hands a voice message's audio to the TTS service to be played. */
public class AudioWriter {

    /**
     * Plays data with the priority; the message id is the name, or the url text when it has none.
     * Answers the TTS task's id, or -1 when there is no audio.
     */
    public int writeAudio(byte[] data, String name, String text, @PlayPriority.Priority int priority, String extraInfo) {
        if (data == null || data.length == 0) {
            return -1;
        }
        return SpiDepsApi.playVoice(data, priority, new PlayPriority.Listener5() {
        }, name != null ? name : String.valueOf(text), extraInfo);
    }
}
