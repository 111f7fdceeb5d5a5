/*
 * Receives log messages tagged with one of three level constants.
 */
package app.location;

public interface NaviLogger {

    int levelInfo = 1;
    int levelWarn = 2;
    int levelError = 3;

    void onLog(int level, String message);
}
