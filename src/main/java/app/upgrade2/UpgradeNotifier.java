/*
 * Posts the app-upgrade notifications from a lazily created singleton. showDownloadNotification
 * starts an ongoing progress notification under id 132 and stores its builder in a field.
 * updateDownloadProgress then reuses that builder, so the title and icon set at the start stay on
 * every update. cancelNotification removes only the download notification. showInstallNotification
 * posts a separate notification under id 133 that opens the downloaded APK through a FileProvider
 * URI. All methods share the cached NotificationManager.
 */
package app.upgrade2;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.didi.beatles.im.access.notify.ChannelFactory;
import com.didichuxing.upgrade.R;
import com.didichuxing.upgrade.sdk.UpgradeConfig;
import com.didichuxing.upgrade.sdk.UpgradeConfig.IGetNotifyParams;
import com.peltelin.driver.util.SystemServices;

import java.io.File;

import app.upgradeutil.AppConfig;
import app.upgradeutil.SdkLogger;

public class UpgradeNotifier {

    /**
     * The field is volatile so that double-checked locking in getInstance publishes a fully
     * constructed object to other threads.
     */
    public static volatile UpgradeNotifier instance;

    public NotificationManager notificationManager;
    /**
     * The builder is shared between the start and update calls. If updateDownloadProgress runs
     * first, it creates a bare builder that has no title or small icon.
     */
    public NotificationCompat.Builder builder;
    /**
     * This is the download channel. updateDownloadProgress creates it only while it is null, but
     * showDownloadNotification rebuilds it on every call.
     */
    public NotificationChannel channel;
    public Notification notification;

    public static final String DOWNLOAD_CHANNEL_ID = "Upgrade";
    public static final String INSTALL_CHANNEL_ID = "Upgrade_Install";
    public static final String LOG_TAG = "UpgradeSDK_Notify";

    /**
     * The two ids are distinct so the install notification never replaces the progress one.
     * Reusing one id would overwrite it.
     */
    public static final int DOWNLOAD_NOTIFY_ID = 132;
    public static final int INSTALL_NOTIFY_ID = 133;

    /**
     * The first null check skips locking on the common path. The second check, inside the lock,
     * stops two racing threads from both creating an instance.
     */
    public static UpgradeNotifier getInstance() {
        if (instance == null) {
            synchronized (UpgradeNotifier.class) {
                if (instance == null) {
                    instance = new UpgradeNotifier();
                }
            }
        }
        return instance;
    }

    /**
     * Looks up the label of the package named by AppConfig, not the context's own package. Any
     * failure, including a label that is not a String, leaves "", and the install title then shows
     * only the suffix.
     */
    public final String getAppLabel(Context context) {
        String name = "";
        PackageManager pm = context.getPackageManager();
        try {
            name = (String) pm.getApplicationLabel(pm.getApplicationInfo(AppConfig.getPackageName(), 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Returns null for a null context or any lookup or drawing failure. The caller then skips the
     * large icon.
     */
    public final Bitmap getAppIcon(Context context) {
        if (context == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        Bitmap appIcon = null;
        try {
            appIcon = drawableToBitmap(pm.getApplicationIcon(AppConfig.getPackageName()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appIcon;
    }

    public final Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Non-opaque drawables need alpha, so they get ARGB_8888 at 4 bytes per pixel. Opaque ones
        // use RGB_565 at 2 bytes: a 48x48 icon takes 4608 bytes instead of 9216.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                : Bitmap.Config.RGB_565;
        // Drawables without an intrinsic size report -1, which makes createBitmap throw;
        // getAppIcon catches that.
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public void showInstallNotification(Context context, String filePath) {

        final IGetNotifyParams getNotifyParams = UpgradeConfig.notifyParams;
        // Both the SDK notify parameters and a context are required. Without them the method only
        // logs and posts nothing.
        if (getNotifyParams == null || context == null) {
            SdkLogger.log(LOG_TAG, "notify parameters is null.");
            return;
        }

        notificationManager = (notificationManager != null) ? notificationManager
                : (NotificationManager) SystemServices.getSystemService(context, Context.NOTIFICATION_SERVICE);

        if (notificationManager == null) {
            return;
        }

        String name = context.getString(R.string.notify_channel);

        // Notification channels exist only from Android O. Registering the same id again is
        // allowed, so repeated calls do no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = ChannelFactory.createChannel(INSTALL_CHANNEL_ID, name,
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The builder receives the channel's display name as its channel id. setChannelId below
        // replaces it with INSTALL_CHANNEL_ID.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, name);
        File file = new File(filePath);
        Uri uri = Uri.fromFile(file);
        Intent installIntent = new Intent(Intent.ACTION_VIEW);
        installIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        installIntent.addCategory(Intent.CATEGORY_DEFAULT);
        installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            // getUriForFile throws if no provider with this authority covers the file.
            // setDataAndType is then skipped and the intent carries no data.
            uri = FileProvider.getUriForFile(context, AppConfig.getPackageName() + ".mas.upgrade.fileProvider", file);
            installIntent.setDataAndType(uri, "application/vnd.android.package-archive");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android O, installing needs the "install unknown apps" grant, which is
                // requested with code 6666. A context that is not an Activity fails the cast, and
                // the catch below absorbs the error.
                boolean canInstall = context.getPackageManager().canRequestPackageInstalls();
                if (!canInstall) {
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.REQUEST_INSTALL_PACKAGES}, 6666);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int requestCode = 0;
        PendingIntent install;
        // Android 12 requires every PendingIntent to declare mutability. FLAG_IMMUTABLE is used
        // there; older releases get 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            install = PendingIntent.getActivity(context, requestCode, installIntent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            install = PendingIntent.getActivity(context, requestCode, installIntent, 0);
        }

        String sufx = context.getString(R.string.download_completed);
        String tip = getAppLabel(context) + sufx;
        // Tapping the notification launches the installer and auto-cancels it. DEFAULT_ALL gives
        // it sound and vibration, unlike the silent download notification.
        builder.setContentTitle(tip)
                .setTicker(tip)
                .setSmallIcon(getNotifyParams.getIconId())
                .setContentText(context.getString(R.string.click_to_install))
                .setAutoCancel(true)
                .setChannelId(INSTALL_CHANNEL_ID)
                .setContentIntent(install)
                .setPriority(Notification.PRIORITY_MAX)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_ALL);

        Bitmap bmp = getAppIcon(context);
        if (bmp != null) {
            // The large icon is optional. A failure here is ignored and the notification is still
            // posted.
            try {
                builder.setLargeIcon(bmp);
            } catch (Throwable ignore) {
            }
        }
        Notification notification = builder.build();
        notificationManager.notify(INSTALL_NOTIFY_ID, notification);
    }

    /**
     * Progress is measured against a maximum of 100. For example, 42 draws the bar at 42% and
     * shows "42%" as content info. Exceptions from building or notifying are caught and logged.
     */
    public void updateDownloadProgress(Context context, int progress) {
        final IGetNotifyParams getNotifyParams = UpgradeConfig.notifyParams;
        if (getNotifyParams == null || context == null) {
            SdkLogger.log(LOG_TAG, "notify parameters or context is null.");
            return;
        }

        notificationManager = (notificationManager != null) ? notificationManager : (NotificationManager) SystemServices.getSystemService(context, Context
                .NOTIFICATION_SERVICE);
        String channelName = context.getString(R.string.notify_channel);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is created only once here, so frequent progress calls do not re-register
            // it.
            if (channel == null) {
                channel = ChannelFactory.createChannel(DOWNLOAD_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
                channel.enableLights(false);
                channel.enableVibration(false);
                channel.setSound(null, null);
                notificationManager.createNotificationChannel(channel);
            }
        }
        if (builder == null) {
            builder = new NotificationCompat.Builder(context, channelName);
        }
        try {
            notification = builder.setProgress(100, progress, false)
                    .setContentInfo(progress + "%")
                    .setDefaults(0)
                    .build();
            notificationManager.notify(DOWNLOAD_NOTIFY_ID, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void cancelNotification(Context context) {
        // With no cached manager and a null context, the manager stays null and cancel is skipped.
        // The log line is written either way.
        notificationManager = (notificationManager != null || context == null) ? notificationManager : (NotificationManager) SystemServices.getSystemService(context, Context
                .NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.cancel(DOWNLOAD_NOTIFY_ID);
        }
        SdkLogger.log(LOG_TAG, "remove notification");
    }

    /**
     * Starts the download notification at 0% and caches the builder and the notification for later
     * progress updates.
     */
    public void showDownloadNotification(Context context) {

        final IGetNotifyParams getNotifyParams = UpgradeConfig.notifyParams;
        if (getNotifyParams == null || context == null) {
            SdkLogger.log(LOG_TAG, "notify parameters is null.");
            return;
        }
        notificationManager = (notificationManager != null) ? notificationManager : (NotificationManager) SystemServices.getSystemService(context, Context
                .NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }

        String channelName = context.getString(R.string.notify_channel);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is always rebuilt with lights, vibration and sound off, so progress
            // never alerts the user.
            channel = ChannelFactory.createChannel(DOWNLOAD_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);

        }
        if (builder == null) {
            builder = new NotificationCompat.Builder(context, channelName);
        }
        // Ongoing plus no auto-cancel keeps the user from dismissing the notification. Only
        // cancelNotification removes it.
        notification = builder.setOngoing(true)
                .setSmallIcon(getNotifyParams.getIconId())
                .setOngoing(true)
                .setProgress(100, 0, false)
                .setTicker(getNotifyParams.getTicker())
                .setContentTitle(getNotifyParams.getTitle())
                .setContentInfo("0%")
                .setContentText(getNotifyParams.getContent())
                .setAutoCancel(false)
                .setChannelId(DOWNLOAD_CHANNEL_ID)
                .setDefaults(0)
                .build();
        // Posting under DOWNLOAD_NOTIFY_ID lets later progress updates replace this notification
        // in place.
        notificationManager.notify(DOWNLOAD_NOTIFY_ID, notification);
    }
}
