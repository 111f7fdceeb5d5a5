package callback;

/** Told when an asynchronous step (such as an inference run) ends. */
public interface Callback {
}
