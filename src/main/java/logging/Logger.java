package logging;

/**
 * A named logger made by com.didi.sdk.logging.LoggerFactory. With args, the message is a
 * String.format pattern; args it has no place for are appended.
 */
public interface Logger {
    void debug(String msg, Object... args);

    void info(String msg, Object... args);

    void warn(String msg, Object... args);

    void error(String msg, Object... args);
}
