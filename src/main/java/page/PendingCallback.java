package page;

/** A call that waits until the running collection flow ends. */
public interface PendingCallback {
    void call();
}
