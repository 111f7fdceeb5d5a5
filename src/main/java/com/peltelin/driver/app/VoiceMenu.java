package com.peltelin.driver.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.didi.sdk.business.api.AnnounceService;
import com.didi.sdk.business.api.ToastManager;
import com.peltelin.driver.R;

import app.tts.PlayListener;
import app.tts.TtsHelper;
import locator.ServiceLocator;

/** The home menu's voice entries: speak a text through the TTS task queue, play an announcement url. */
final class VoiceMenu {
    private static int lastTaskId;

    private VoiceMenu() {
    }

    /** Queues the typed text as a manual voice task; "Cancel last" cancels the task queued last. */
    static void showSpeak(Activity activity) {
        EditText text = new EditText(activity);
        text.setHint(R.string.voice_speak_hint);
        new AlertDialog.Builder(activity).setTitle(R.string.voice_menu_speak).setView(text)
                .setPositiveButton(R.string.voice_speak, (d, w) -> lastTaskId = TtsHelper.addManual(text.getText().toString(), new PlayListener() {
                    @Override
                    public void onStart(int id) {
                    }

                    @Override
                    public void onFinish(int id) {
                        ToastManager.getInstance().showToast(activity.getString(R.string.voice_spoken, id));
                    }

                    @Override
                    public void onCancel(int id) {
                        ToastManager.getInstance().showToast(activity.getString(R.string.voice_cancelled, id));
                    }

                    @Override
                    public void onError(int id) {
                        ToastManager.getInstance().showToast(activity.getString(R.string.voice_not_spoken, id));
                    }
                }))
                .setNegativeButton(R.string.voice_cancel_last, (d, w) -> TtsHelper.cancel(lastTaskId))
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
