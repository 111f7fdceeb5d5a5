package event;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Hands objects to its registered listeners: at once (deliver) or on the main thread (publish). */
public class EventSource {

    private final List<ResultListener> listeners = new CopyOnWriteArrayList<>();

    public void registerListener(ResultListener listener) {
        if (listener != null) listeners.add(listener);
    }

    public void unregisterListener(ResultListener listener) {
        listeners.remove(listener);
    }

    public void deliver(Object object) {
        for (ResultListener listener : listeners) listener.onResult(object);
    }

    public void publish(final Object object) {
        new Handler(Looper.getMainLooper()).post(() -> deliver(object));
    }
}
