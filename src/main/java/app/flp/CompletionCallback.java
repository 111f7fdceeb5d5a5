package app.flp;

/**
 * Completion callback interface.
 */
public interface CompletionCallback {
    /**
     * Invoked once the associated operation has finished; it carries no result or error.
     */
    void onComplete();
}
