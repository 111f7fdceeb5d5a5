package app.share.config;

import app.share.log.ShareLogger;

/** The share handlers' settings: the logger they write to. */
public class ShareConfig {
    private static volatile ShareLogger logger = new ShareLogger();

    public static void setLogger(ShareLogger shareLogger) {
        logger = shareLogger;
    }

    public static ShareLogger getLogger() {
        return logger;
    }
}
