package settings;

import logging.ShareLogger;

/** The same share settings as app.share.config.ShareConfig. */
public class ShareConfig {
    public static void setLogger(ShareLogger logger) {
        app.share.config.ShareConfig.setLogger(logger);
    }
}
