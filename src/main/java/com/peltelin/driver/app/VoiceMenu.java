package com.peltelin.driver.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.didi.map.sdk.assistant.orange.BaseOrangePresenter;
import com.didi.sdk.business.api.AnnounceService;
import com.didi.sdk.business.api.ToastManager;
import com.peltelin.driver.R;

import app.assistant.PageNames;
import app.assistant2.ActionExecuteResult;
import app.assistant2.AssistantActions;
import app.assistant2.AssistantProxy;
import app.assistant2.AssistantView;
import app.tts.PlayListener;
import app.tts.TtsHelper;
import locator.ServiceLocator;
import voice.tts.VoiceBroadcaster;

/**
 * The home menu's voice entries: speak a text through the TTS task queue, play an announcement url, broadcast a voice
 * text, open the voice assistant.
 */
final class VoiceMenu {
    private static int lastTaskId;
    private static AssistantView assistant;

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

    /** Broadcasts the typed text as voice; a text that starts with "#" is a navigation prompt. */
    static void showBroadcast(Activity activity) {
        EditText text = new EditText(activity);
        text.setHint(R.string.voice_broadcast_hint);
        new AlertDialog.Builder(activity).setTitle(R.string.voice_menu_broadcast).setView(text)
                .setPositiveButton(R.string.voice_broadcast, (d, w) -> VoiceBroadcaster.speak(text.getText().toString()))
                .show();
    }

    /** Opens the voice assistant over the home page; the home page carries out what the driver says by showing it. */
    static void showAssistant(Activity activity) {
        if (assistant != null) {
            assistant.onDestroy();
        }
        assistant = AssistantProxy.create(activity, PageNames.MAIN_PAGE, null);
        if (assistant == null) {
            return;
        }
        assistant.initialize(AssistantView.InitParamsBuilder.create()
                .setContainer(activity.findViewById(android.R.id.content))
                .setHostCallBack(new AssistantActions())
                .setActionExecutorProxy(proxy -> runCommand(activity, proxy.actionResult.query))
                .build());
        assistant.show();
    }

    /** The answer to the assistant's request for the microphone. */
    static void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (assistant instanceof BaseOrangePresenter) {
            ((BaseOrangePresenter) assistant).onPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /** A command with no words fails. */
    static ActionExecuteResult runCommand(Activity activity, String command) {
        ActionExecuteResult result = new ActionExecuteResult();
        if (TextUtils.isEmpty(command)) {
            result.exeStatus = ActionExecuteResult.STATUS_FAILED;
        } else {
            ToastManager.getInstance().showToast(activity.getString(R.string.voice_assistant_command, command));
        }
        return result;
    }
}
