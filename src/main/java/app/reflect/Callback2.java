package app.reflect;

/**
 * 自定义带参数回调接口
 */
public interface Callback2 {
    /**
     * 回调方法
     *
     * @param args 可变参数
     */
    void onCallBack(Object... args);
}
