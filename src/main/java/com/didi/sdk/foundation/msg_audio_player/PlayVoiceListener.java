package com.didi.sdk.foundation.msg_audio_player;

import com.didi.sdk.business.api.PlayPriority;

/** Hears of an AudioPlayer's voice: its audio is ready, or it can't be had. */
public interface PlayVoiceListener {
    /** Answers true when the listener has taken the audio, so it is not handed on further. */
    boolean onVoiceReady(String url, String msgId, byte[] data, @PlayPriority.Priority int priority, String extInfo);

    void onVoiceError();
}
