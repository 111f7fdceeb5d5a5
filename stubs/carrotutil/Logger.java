package carrotutil;

/** Stand-in for the network SDK's log. */
public class Logger {
    public static void log(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
