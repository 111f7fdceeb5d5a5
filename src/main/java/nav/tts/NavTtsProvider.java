package nav.tts;

import app.navigation.NavSound;

import voice.tts.DoneCallback;

/** Speaks the navigation's voice prompts and other voice messages. */
public interface NavTtsProvider {
    void onNaviVoiceBroadcast(NavSound navSound, DoneCallback callback);

    void onVoiceBroadcast(NavSound navSound, DoneCallback callback);

    /** Drops the navigation prompts that wait or play. */
    void removeNavHighPriorityTts();
}
