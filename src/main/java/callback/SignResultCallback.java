package callback;

/**
 * The outcome of signing a pay channel: started (the channel's app was opened), signed, or failed
 * with a code, a message and, for some codes, data (JSON) the caller may use.
 */
public interface SignResultCallback {
    void onStart();

    void onSuccess();

    void onFailure(int code, String message, String data);
}
