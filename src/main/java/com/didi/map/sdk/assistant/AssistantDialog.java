package com.didi.map.sdk.assistant;

import android.app.Dialog;
import android.content.Context;

/** The assistant's listening dialog. */
public class AssistantDialog extends Dialog {
    public AssistantDialog(Context context) {
        super(context);
        setTitle(R.string.voice_assistant_listening);
    }
}
