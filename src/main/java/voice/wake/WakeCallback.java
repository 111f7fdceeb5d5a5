package voice.wake;

/**
 * 唤醒各回调监听
 */
public interface WakeCallback {

    /**
     * 唤醒事件分发
     */
    void onEventStatusChange(int eventCode, Object obj);

    /**
     * 所有错误回调
     */
    void onError(int eventCode, Object errMsg);
}
