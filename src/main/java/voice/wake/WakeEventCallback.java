/*
 * Declares event and error callbacks with the same signatures as WakeCallback.
 */
package voice.wake;

/**
 * 离线asr回调
 */
public interface WakeEventCallback {
    void onEventStatusChange(int eventCode, Object obj);

    void onError(int eventCode, Object  errMsg);
}
