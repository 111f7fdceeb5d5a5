/*
 * Logging sink whose level methods each take a name and message. warn and info also have Throwable
 * variants, while critical, fatal and error always take a Throwable. Boolean queries report which
 * levels are enabled and whether the build is a release.
 */
package app.swarm.api;

/**
 * Provides access to logging sink.
 */
public interface Logger2 {

    void info(String name, String message);

    void verbose(String name, String message);

    void trace(String name, String message);

    void debug(String name, String message);

    void warn(String name, String message);

    void warnWithThrowable(String name, String message, Throwable e);

    void infoWithThrowable(String name, String message, Throwable e);

    void critical(String name, String message, Throwable e);

    void fatal(String name, String message, Throwable e);

    void error(String name, String message, Throwable e);

    boolean isWarnEnabled();

    boolean isInfoEnabled();

    boolean isDebugEnabled();

    boolean isVerboseEnabled();

    boolean isReleaseBuild();
}
