/*
 * Callback interface reporting status changes, completion and integer error codes.
 */
package callback;

public interface Notifier {

    /**
     * 状态改变
     */
    void notifyStatus(int status);

    void notifyComplete();

    /**
     * 异常
     */
    void notifyError(int error);
}
