package com.didi.sdk.business.core.carstatus.api;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The driver's online state. Going offline (startOff) tells the listeners that it starts, then that
 * it has ended; refresh reports the present state to them on the main thread, as a fetched state
 * would come.
 */
public final class OnlineStateBusinessService {
    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    private final List<OnlineStateBusinessServiceProvider.OnlineStateListener2> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean online;

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return online;
    }

    public void addListener(OnlineStateBusinessServiceProvider.OnlineStateListener2 listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(OnlineStateBusinessServiceProvider.OnlineStateListener2 listener) {
        listeners.remove(listener);
    }

    public void startOff() {
        for (OnlineStateBusinessServiceProvider.OnlineStateListener2 l : new ArrayList<>(listeners)) l.onStartOff(true, null);
        online = false;
        for (OnlineStateBusinessServiceProvider.OnlineStateListener2 l : new ArrayList<>(listeners)) l.onEndOff(true, null);
    }

    public void refresh() {
        main.post(() -> {
            for (OnlineStateBusinessServiceProvider.OnlineStateListener2 l : new ArrayList<>(listeners)) {
                if (online) l.onEndOn(false);
                else l.onEndOff(false, null);
            }
        });
    }
}
