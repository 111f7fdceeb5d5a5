/*
 * Logging sink with three levels: plain messages, errors and debug output.
 */
package app.flp;

public interface FlpLogger {
   void log(String msg);
   void error(String msg);
   void debug(String msg);
}
