/*
 * Static logging front end for the speech module. Each level method passes when the numeric
 * threshold allows it or when Android's Log reports the module tag as loggable at DEBUG. It then
 * builds the tag as module, "|" and getSuffix(), and a print method writes tag, a tab and the
 * message to the shared Logger.
 */
package speech.support;

import android.util.Log;

import logging.Logger;

public class SpeechLog {
    public static String module = "speech";
    public static final String TAG = "speech";
    /**
     * Threshold where a lower value lets more through: debug passes at 3 or below, info at 4, warn
     * at 5, error at 6. For example, level 5 lets only warn and error through unless the DEBUG
     * check passes.
     */
    public static int level = 3;
    public static Logger logger;

    static {
        // Created once when the class loads, and the print methods write only through it.
        logger = com.didi.sdk.logging.LoggerFactory.getLogger("logback", "speech");
    }

    public static int getLevel() {
        return level;
    }

    public static void setLevel(int lvl) {
        level = lvl;
    }



    public static void setModule(String mod) {
        module = mod;
    }

    public static void debug(String msg) {
        // The isLoggable check uses module as its tag, so setModule also changes which tag can
        // turn on output.
        if (level <= 3 || Log.isLoggable(module, Log.DEBUG)) {
            printDebug(module + "|" + getSuffix(), msg);
        }
    }

    public static void info(String msg) {
        if (level <= 4 || Log.isLoggable(module, Log.DEBUG)) {
            printInfo(module + "|" + getSuffix(), msg);
        }
    }

    public static void warn(String msg) {
        if (level <= 5 || Log.isLoggable(module, Log.DEBUG)) {
            printWarn(module + "|" + getSuffix(), msg);
        }
    }

    public static void error(String msg) {
        if (level <= 6 || Log.isLoggable(module, Log.DEBUG)) {
            printError(module + "|" + getSuffix(), msg);
        }
    }

    /**
     * Returns an empty string, so tags end in a bare "|", for example "speech|".
     */
    public static String getSuffix() {
        return "";
    }


    public static void printError(String tag,String msg) {
        logger.error(tag + "\t" + msg);
    }

    public static void printWarn(String tag,String msg) {
        logger.warn(tag + "\t" + msg);
    }

    public static void printInfo(String tag,String msg) {
        logger.info(tag + "\t" + msg);
    }

    public static void printDebug(String tag,String msg) {
        logger.debug(tag + "\t" + msg);
    }
}
