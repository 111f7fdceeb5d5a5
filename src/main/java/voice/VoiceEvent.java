package voice;

import android.view.View;

/** One turn of the assistant's voice, with the view that stands for it on screen. */
public class VoiceEvent {
    public final View voiceViewParent;

    public VoiceEvent(View voiceViewParent) {
        this.voiceViewParent = voiceViewParent;
    }

    public View getVoiceViewParent() {
        return voiceViewParent;
    }
}
