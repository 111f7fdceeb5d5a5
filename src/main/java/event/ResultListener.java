package event;

/** Hears the objects an {@link EventSource} hands on. */
public interface ResultListener {
    void onResult(Object object);
}
