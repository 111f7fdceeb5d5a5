package com.didi.map.sdk.assistant.orange;

import android.os.Bundle;

/** The voice assistant ("orange") of one page: its lifecycle, its state and its on-screen icon. */
public interface OrangePresenter {
    void onCreate(Params params);

    boolean attachKeyboardView(Bundle extra);

    void setStatusListener(StatusListener statusListener);

    int getStatus();

    void stopVoiceAssistant();

    boolean isInitialized();

    void onShow();

    void onHide();

    void onResume();

    void onPause();

    void onDestroy();
}
