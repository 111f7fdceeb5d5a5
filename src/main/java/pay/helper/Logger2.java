/*
 * Static logging front end shared by the whole process: each level method forwards the tag and
 * message to the matching method of the stored implementation. It does nothing until an
 * implementation has been installed.
 */
package pay.helper;

/**
 * 日志类，日志输出交给通过setImpl设置的实现
 */
public class Logger2 {

    @Deprecated
    public static final String EMPTY_TAG = "";

    public static LogImpl impl = null;

    /**
     * Set by setEnabled and read in each level method's condition; whether a message is output
     * depends on impl being non-null.
     */
    public static boolean enabled = false;

    /**
     * Uses the empty tag, so the implementation receives "" as the tag.
     */
    @Deprecated
    public static void debug(String msg) {
        Logger2.debug(EMPTY_TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (impl != null || !enabled) {
            if (impl != null) {
                impl.d(tag, msg);
            }
        }
    }

    @Deprecated
    public static void error(String error) {
        Logger2.error(EMPTY_TAG, error);
    }


    public static void verbose(String tag, String error) {
        if (impl != null || !enabled) {
            if (impl != null) {
                impl.v(tag, error);
            }
        }
    }

    public static void info(String tag, String error) {
        if (impl != null || !enabled) {
            if (impl != null) {
                impl.i(tag, error);
            }
        }
    }

    public static void error(String tag, String error) {
        if (impl != null || !enabled) {
            if (impl != null) {
                impl.e(tag, error);
            }
        }
    }

    public static void warn(String tag, String warn) {
        if (impl != null || !enabled) {
            if (impl != null) {
                impl.w(tag, warn);
            }
        }
    }


    public static void setImpl(LogImpl impl) {
        Logger2.impl = impl;
    }


    public static void setEnabled(boolean enabled) {
        Logger2.enabled = enabled;
    }
}
