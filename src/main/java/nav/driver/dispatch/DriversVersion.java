/*
 * Writes the fixed VERSION string to the log under its own tag whenever a business starts.
 */
package nav.driver.dispatch;

import nav.utils.AppLog;

/**
 * 版本号，启动业务时写入日志
 */

public class DriversVersion {

    public static final String VERSION = "0.0.2000.244";

    public static void logVersion() {
        AppLog.log("V_INFO_DRIVERS", "v1:" + VERSION);
    }
}
