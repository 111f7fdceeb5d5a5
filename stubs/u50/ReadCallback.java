package u50;

/** Stand-in for the eID SDK's reading result: the server's answer for the card, or an error code. */
public interface ReadCallback {
    void onSuccess(String result);

    void onFailed(int code, String message);
}
