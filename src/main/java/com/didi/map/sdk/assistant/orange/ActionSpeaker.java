package com.didi.map.sdk.assistant.orange;

import android.text.TextUtils;

import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.sdk.foundation.tts.queue.Priority;

import app.tts.TtsHelper;

/** Speaks the assistant's answer to an action through the app's TTS queue. */
public final class ActionSpeaker {
    private ActionSpeaker() {
    }

    /**
     * Speaks the skip text when there is one, else the action's failure text, on the given channel with the
     * given business type. Returns the voice task's id, or -1 when there is nothing to say.
     */
    public static int speak(ActionResult result, Priority channel, int businessType, String skipText) {
        String text = !TextUtils.isEmpty(skipText) ? skipText : result.actionFailTts;
        if (TextUtils.isEmpty(text)) {
            return -1;
        }
        return TtsHelper.addTask(text, channel, null, null, String.valueOf(businessType), null);
    }
}
