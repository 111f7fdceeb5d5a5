package com.didi.sdk.dpush;

import com.didi.sdk.dpush.thread.ThreadMode;

/**
 * Stand-in for the push SDK's data listener: receives the bytes of the pushes of its message type
 * (and, when not 0, of its push message type, the type inside a BinaryMsg).
 */
public abstract class AbsPushRcvDataListener {

    public ThreadMode getThreadMode() {
        return ThreadMode.MAIN;
    }

    public abstract int getMsgTypeValue();

    public int getPushMessageTypeValue() {
        return 0;
    }

    public abstract void onReceiveData(byte[] data);
}
