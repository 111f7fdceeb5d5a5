package com.didi.sdk.business.api;

/** The app's process and foreground state, and who listens to its changes. */
public interface ListenerCallback extends BusinessListener.Listener {

    interface Listener {
        void onStateChanged(int state);
    }

    boolean isMainProcess();

    boolean isForeground();

    void releaseResources();

    void notifyStateChanged(int state);

    void removeListener(Listener listener);

    void addListener(Listener listener);

    void exitProcess();

    void bringToFrontIfBackground();
}
