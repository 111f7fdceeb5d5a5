package com.didichuxing.upgrade.sdk;

/**
 * Stand-in for the maker's upgrade SDK's config holder: the notification parameters that the app's
 * upgrade notifier reads. There is no upgrade server here; the app or a test sets them.
 */
public class UpgradeConfig {

    public static volatile IGetNotifyParams notifyParams;

    /** The small icon and the texts of the download notification. */
    public interface IGetNotifyParams {
        int getIconId();

        String getTicker();

        String getTitle();

        String getContent();
    }
}
