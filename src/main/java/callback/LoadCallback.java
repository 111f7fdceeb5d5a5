package callback;

/** Told whether something asked for was had, or the code of why not. */
public interface LoadCallback {
    void onSuccess();

    void onFailed(int errorCode);
}
