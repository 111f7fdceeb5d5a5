/*
 * Sink interface receiving log, error and debug messages as strings.
 */
package vdr;

public interface LogPrinter {
    void log(String message);

    void error(String message);

    void debug(String message);
}
