package com.didichuxing.bigdata.dp.locsdk.biz;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the business state of the location SDK's user and tells its listeners when it changes. */
public final class BizManager {
    private static final BizManager INSTANCE = new BizManager();

    private final List<BizStateListener> listeners = new CopyOnWriteArrayList<>();

    public static BizManager getInstance() {
        return INSTANCE;
    }

    public void addBizStateListener(BizStateListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeBizStateListener(BizStateListener listener) {
        listeners.remove(listener);
    }

    public void setBizState(BizState state, String bizName, String message) {
        for (BizStateListener listener : listeners) listener.onBizStateChanged(state, bizName, message);
    }
}
