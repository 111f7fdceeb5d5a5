package com.didi.map.sdk.assistant.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.tts.queue.Priority;
import com.didi.speech.res.SpeechResManager;
import com.didi.speech.res.store.SpeechResSP;

import java.io.File;

import logging.LogWriter;

/**
 * The voice assistant's state: while it listens to the driver, other voice is shielded. It also knows the
 * page the assistant serves and the TTS channel of its answers (the navigation channel on the
 * navigation page).
 */
public class VoiceManager {
    public static final int STATE_LISTENING = 1;
    public static final int STATE_STOPPED = 2;
    /** The speech resource of the assistant's model. */
    public static final String MODEL_RES = "assistant_word";

    private static final VoiceManager INSTANCE = new VoiceManager();

    private volatile int state = STATE_STOPPED;
    public volatile String currentPage = "none";
    public volatile Priority ttsChannel = Priority.MANUAL;

    public static VoiceManager getInstance() {
        return INSTANCE;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isVoiceShielded() {
        return state == STATE_LISTENING;
    }

    public void setCurrentPage(String page) {
        LogWriter.getInstance().write("VoiceManager", "current page " + page);
        currentPage = page;
    }

    public void onNaviPageEnter() {
        ttsChannel = Priority.NAVI;
    }

    public void onNaviPageExit() {
        ttsChannel = Priority.MANUAL;
    }

    /** Stops listening and forgets the page. */
    public void release() {
        state = STATE_STOPPED;
        currentPage = "none";
        ttsChannel = Priority.MANUAL;
    }

    /** The assistant's model is on this device. */
    public boolean isModelReady() {
        return new File(SpeechResSP.getInstance().getAssistantRes(MODEL_RES).getPath()).exists();
    }

    /**
     * Asks the speech resources for the model and runs onReady on the main thread once it is on the device
     * (given up after a minute).
     */
    public void downloadModel(Context context, Runnable onReady) {
        SpeechResManager.Companion.getInstance().getAssistantRes(MODEL_RES, true);
        Thread waiter = new Thread(() -> {
            for (int i = 0; i < 120; i++) {
                if (isModelReady()) {
                    new Handler(Looper.getMainLooper()).post(onReady);
                    return;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return;
                }
            }
            LogWriter.getInstance().write("VoiceManager", "assistant model not downloaded");
        }, "assistant-model");
        waiter.setDaemon(true);
        waiter.start();
    }
}
