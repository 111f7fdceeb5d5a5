package com.didi.sdk.business.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import locator.ServiceLocator;

/** Adds listeners of the app's state to the registered {@link ListenerCallback}. */
public class ListenerRegistry {

    private static final ListenerRegistry INSTANCE = new ListenerRegistry();

    private final Map<ForegroundStateObserver.Listener, ListenerCallback.Listener> observers = new ConcurrentHashMap<>();

    public static ListenerRegistry getInstance() {
        return INSTANCE;
    }

    private ListenerCallback state() {
        ListenerCallback state = ServiceLocator.load(ListenerCallback.class).get();
        if (state == null) throw new IllegalStateException("no ListenerCallback provider registered");
        return state;
    }

    public void addListener(ListenerCallback.Listener listener) {
        state().addListener(listener);
    }

    /** Without an app-state provider the foreground state never changes: there is nothing to hear. */
    public void register(ForegroundStateObserver.Listener observer) {
        ListenerCallback state = ServiceLocator.load(ListenerCallback.class).get();
        if (state == null) return;
        ListenerCallback.Listener listener = observers.computeIfAbsent(observer, o -> o::onForegroundStateChanged);
        state.addListener(listener);
    }

    public void unregister(ForegroundStateObserver.Listener observer) {
        ListenerCallback.Listener listener = observers.remove(observer);
        if (listener != null) state().removeListener(listener);
    }
}
