package com.didi.sdk.business.core.carstatus.api;

import com.didi.sdk.business.core.carstatus.CarStatusManager;

/**
 * The driver's online state, kept by {@link CarStatusManager}: startOff goes online, endOff goes
 * offline (both asked of the driver server); refresh reports a change under way to the listeners
 * on the main thread as its start (a kept state is not reported again).
 */
public final class OnlineStateBusinessService {
    private static final OnlineStateBusinessService INSTANCE = new OnlineStateBusinessService();

    public static OnlineStateBusinessService getInstance() {
        return INSTANCE;
    }

    private CarStatusManager manager() {
        return CarStatusManager.getInstance();
    }

    public boolean isOnline() {
        return manager().isStartOff();
    }

    public void addListener(OnlineStateBusinessServiceProvider.OnlineStateListener2 listener) {
        manager().addListener(listener);
    }

    public void removeListener(OnlineStateBusinessServiceProvider.OnlineStateListener2 listener) {
        manager().removeListener(listener);
    }

    public void startOff() {
        manager().startOff(null);
    }

    public void endOff(OnlineStateBusinessServiceProvider.EndOffParams params) {
        manager().endOff(params, null);
    }

    public void refresh() {
        manager().refresh();
    }
}
