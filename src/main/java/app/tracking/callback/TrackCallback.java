package app.tracking.callback;

/** Told how a track request goes: begin, progress, tag, result or error, cancel, complete. */
public interface TrackCallback {
    void onResult(Object t);

    void onError(int error);

    void onCancel();

    void onProgress(float progress);

    void onTag(String tag);

    void onBegin();

    void onComplete();

    void onSuccess(Object t);
}
