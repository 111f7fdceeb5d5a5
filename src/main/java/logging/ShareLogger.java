package logging;

import com.didi.onekeyshare.entity.SharePlatform;

import app.share.config.ShareConfig;

/** The share logger, with the start of a share as a line of its own. */
public class ShareLogger extends app.share.log.ShareLogger {
    public static void onShareStart(SharePlatform platform) {
        ShareConfig.getLogger().log("share start " + platform);
    }
}
