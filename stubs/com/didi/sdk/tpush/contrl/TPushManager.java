package com.didi.sdk.tpush.contrl;

import android.util.Log;

import com.didi.sdk.dpush.PushRecvDataManager;
import com.didi.sdk.tpush.IConnectionRspListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the push SDK's long connection to the push server, which commands the drivers'
 * devices and can't be had here. It keeps the connection state that the app asks for (connect,
 * disconnect), tells the connection listeners of each change, keeps what the app sends, and hands
 * the pushes given to {@link #receive(int, byte[])} to the registered data listeners, as the
 * server's would arrive.
 */
public final class TPushManager {

    private static final String TAG = "TPushManager";
    private static final TPushManager INSTANCE = new TPushManager();

    /** One message the app sent: its type, bytes and the id given to it. */
    public static final class Sent {
        public final int type;
        public final byte[] data;
        public final long id;

        Sent(int type, byte[] data, long id) {
            this.type = type;
            this.data = data;
            this.id = id;
        }
    }

    private final List<IConnectionRspListener> connectionListeners = new CopyOnWriteArrayList<>();
    private final List<Sent> sent = new ArrayList<>();
    private volatile int state = -1;
    private long nextId = 1;

    public static TPushManager getInstance() {
        return INSTANCE;
    }

    public void addConnectionListener(IConnectionRspListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) connectionListeners.add(listener);
    }

    public void removeConnectionListener(IConnectionRspListener listener) {
        connectionListeners.remove(listener);
    }

    public boolean isConnected() {
        return state == 1;
    }

    /** Opens the connection: connecting, then connected. */
    public void connect() {
        if (state == 1) return;
        setState(0);
        setState(1);
    }

    public void disconnect() {
        if (state != -1) setState(-1);
    }

    private void setState(int value) {
        state = value;
        Log.i(TAG, "connection state " + value);
        for (IConnectionRspListener listener : connectionListeners) listener.onConnectionStateChanged(value);
    }

    /**
     * Sends the bytes as a message of the type; the message's id goes into the 8 bytes of uid,
     * least significant byte first. Returns 0, or -1 when not connected (nothing is sent).
     */
    public synchronized int sendData(int type, byte[] data, byte[] uid) {
        if (state != 1) return -1;
        long id = nextId++;
        for (int i = 0; uid != null && i < 8 && i < uid.length; i++) uid[i] = (byte) (id >>> (8 * i));
        sent.add(new Sent(type, data, id));
        return 0;
    }

    public synchronized List<Sent> getSent() {
        return new ArrayList<>(sent);
    }

    /** A push from the server: handed to the data listeners of its type; returns how many got it. */
    public int receive(int type, byte[] data) {
        int n = PushRecvDataManager.getInstance().dispatch(type, data);
        Log.i(TAG, "push of type " + type + " (" + (data == null ? 0 : data.length) + " bytes, connection state "
                + state + ") to " + n + " listener(s)");
        return n;
    }
}
