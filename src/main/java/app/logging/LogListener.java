/*
 * Callback for log output, with levels debug 1, info 2 and error 3.
 */
package app.logging;

/**
 * <p>
 * 功能描述：LOG输出代理
 */
public interface LogListener {
    int LEVEL_INFO = 2;
    int LEVEL_DEBUG = 1;
    int LEVEL_ERROR = 3;

    void onLog(int level, String log);
}
