package logging;

import com.didi.sdk.business.api.Logger2;

/** The upgrade SDK's log lines, into the app's log. */
public final class SdkLogger {

    private SdkLogger() {
    }

    public static void log(String tag, String msg) {
        Logger2.getInstance().info(tag, msg);
    }
}
