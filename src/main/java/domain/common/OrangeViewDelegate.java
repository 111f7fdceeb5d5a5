package domain.common;

import nav.utils.AppLog;

/** The domain service's log. */
public final class OrangeViewDelegate {
    public static void log(String msg) {
        AppLog.log("DomainService", msg);
    }
}
