package app.upgrade2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.peltelin.driver.app.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class UpgradeNotifierTest {

    @Test
    public void downloadProgressThenInstallNotificationThroughTheFileProvider() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ShadowNotificationManager notifications = shadowOf((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));
        UpgradeNotifier notifier = new UpgradeNotifier();

        notifier.showDownloadNotification(activity);
        notifier.updateDownloadProgress(activity, 40);
        Notification progress = notifications.getNotification(UpgradeNotifier.DOWNLOAD_NOTIFY_ID);
        assertEquals("Driver is being upgraded", progress.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(40, progress.extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals("Upgrade", progress.getChannelId());

        File apk = new File(activity.getFilesDir(), "upgrade/driver.apk");
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        notifier.showInstallNotification(activity, apk.getPath());
        Notification install = notifications.getNotification(UpgradeNotifier.INSTALL_NOTIFY_ID);
        Intent intent = shadowOf(install.contentIntent).getSavedIntent();
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("com.peltelin.driver.mas.upgrade.fileProvider", intent.getData().getAuthority());

        notifier.cancelNotification(activity);
        assertNull(notifications.getNotification(UpgradeNotifier.DOWNLOAD_NOTIFY_ID));
        assertNotNull(notifications.getNotification(UpgradeNotifier.INSTALL_NOTIFY_ID));
    }
}
