package app.tracking.callback;

import java.util.Map;

/**
 * <p>请求回调</p>
 *
 */
public interface ResultListener {

    /**
     * 重试发送
     */
    void onRetry();

    /**
     * 开始发送
     */
    void onStart();

    /**
     * 成功
     */
    void onSuccess(Map pack);

    /**
     * 失败
     */
    void onFailure(Map pack);

    /**
     * 结束
     */
    void onFinish();

}
