package com.didi.sdk.dpush;

import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.squareup.wire.Wire;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the push SDK's receive side: keeps the data listeners and hands each received push
 * to those of its message type. A listener that names a push message type gets only the pushes
 * whose BinaryMsg carries that type.
 */
public final class PushRecvDataManager {

    private static final PushRecvDataManager INSTANCE = new PushRecvDataManager();

    private final List<AbsPushRcvDataListener> listeners = new CopyOnWriteArrayList<>();

    public static PushRecvDataManager getInstance() {
        return INSTANCE;
    }

    public void addListener(AbsPushRcvDataListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(AbsPushRcvDataListener listener) {
        listeners.remove(listener);
    }

    /** Hands the push to its listeners; returns how many got it. */
    public int dispatch(int msgType, byte[] data) {
        Integer pushMessageType = null;
        List<AbsPushRcvDataListener> targets = new ArrayList<>();
        for (AbsPushRcvDataListener listener : listeners) {
            if (listener.getMsgTypeValue() != msgType) continue;
            if (listener.getPushMessageTypeValue() != 0) {
                if (pushMessageType == null) pushMessageType = innerType(data);
                if (listener.getPushMessageTypeValue() != pushMessageType) continue;
            }
            targets.add(listener);
        }
        for (AbsPushRcvDataListener listener : targets) listener.onReceiveData(data);
        return targets.size();
    }

    private static int innerType(byte[] data) {
        try {
            BinaryMsg msg = new Wire().parseFrom(data, BinaryMsg.class);
            return msg.type == null ? 0 : msg.type;
        } catch (Exception e) {
            return 0;
        }
    }
}
