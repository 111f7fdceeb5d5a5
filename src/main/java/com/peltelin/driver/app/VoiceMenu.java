package com.peltelin.driver.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.didi.sdk.business.api.AnnounceService;
import com.didi.sdk.business.api.ToastManager;
import com.didi.sdk.foundation.tts.engine.TtsPlayer;
import com.peltelin.driver.R;

import locator.ServiceLocator;

/** The home menu's voice entries: speak a text through the offline TTS player, play an announcement url. */
final class VoiceMenu {
    private static int lastTaskId;

    private VoiceMenu() {
    }

    /** Speaks the typed text as a new task; "Cancel" cancels the task spoken last. */
    static void showSpeak(Activity activity) {
        EditText text = new EditText(activity);
        text.setHint(R.string.voice_speak_hint);
        new AlertDialog.Builder(activity).setTitle(R.string.voice_menu_speak).setView(text)
                .setPositiveButton(R.string.voice_speak, (d, w) -> {
                    int taskId = ++lastTaskId;
                    TtsPlayer.INSTANCE.speak(text.getText().toString(), taskId, new TtsPlayer.TtsListener() {
                        @Override
                        public void onStart(int id) {
                        }

                        @Override
                        public void onDone(int id) {
                            ToastManager.getInstance().showToast(activity.getString(R.string.voice_spoken, id));
                        }

                        @Override
                        public void onError(int id) {
                            ToastManager.getInstance().showToast(activity.getString(R.string.voice_not_spoken, id));
                        }
                    });
                })
                .setNegativeButton(R.string.voice_cancel_last, (d, w) -> TtsPlayer.INSTANCE.queryTask(lastTaskId))
                .show();
    }

    /** Plays the announcement at the typed url through the registered AnnounceService. */
    static void showAnnounce(Activity activity) {
        EditText url = new EditText(activity);
        url.setHint(R.string.voice_announce_hint);
        new AlertDialog.Builder(activity).setTitle(R.string.voice_menu_announce).setView(url)
                .setPositiveButton(R.string.voice_play, (d, w) -> ServiceLocator.load(AnnounceService.class).get()
                        .playAnnounce(url.getText().toString(), 3, null, null))
                .show();
    }
}
