/*
 * Declares start, stop and release hooks for an implementing component's lifecycle.
 */
package speech3;

public interface LifecycleCallback {
    void start();

    void stop();

    void release();
}
