/*
 * Process-wide logger whose single instance, created when Holder is initialised, forwards log and
 * debug messages to a LogPrinter set through setPrinter.
 */
package vdr;

public class Logger2 {
    public LogPrinter printer;

    private Logger2() {
    }

    public static Logger2 getInstance() {
        return Logger2.Holder.getInstance();
    }

    public void debug(String log) {
        // With no printer set, messages are dropped silently rather than buffered.
        if (this.printer != null) {
            this.printer.debug(log);
        }

    }

    public void setPrinter(LogPrinter printerFunc) {
        this.printer = printerFunc;
    }

    public void log(String log) {
        if (this.printer != null) {
            this.printer.log(log);
        }

    }

    public static class Holder {
        public static Logger2 INSTANCE = new Logger2();

        public static Logger2 getInstance() {
            return INSTANCE;
        }
    }
}
