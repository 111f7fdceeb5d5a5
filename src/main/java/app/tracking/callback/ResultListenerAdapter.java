package app.tracking.callback;

import java.util.Map;

/**
 * <p>ResultListener 的空实现</p>
 *
 */
public class ResultListenerAdapter implements ResultListener {

    /**
     * 重试发送
     */
    @Override
    public void onRetry() {

    }

    /**
     * 开始发送
     */
    @Override
    public void onStart() {

    }

    /**
     * 成功
     */
    @Override
    public void onSuccess(Map pack) {

    }

    /**
     * 失败
     */
    @Override
    public void onFailure(Map pack) {

    }

    /**
     * 结束
     */
    @Override
    public void onFinish() {

    }

}
