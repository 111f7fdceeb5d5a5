package logging;

/**
 * Receives the navigation's log lines besides the system log.
 */
public interface NavigationLogger {
    void log(String tag, String msg);
}
