/*
 * Callback interface that reports either a typed result or an integer error code.
 */
package app.cache;

/**
 * 回调通知
 */
public interface Callback2<T> {
    void onSuccess(T t);

    void onError(int errno);
}
