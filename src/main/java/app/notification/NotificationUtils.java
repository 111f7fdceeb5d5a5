/*
 * Static Android notification helpers: one fetches the NotificationManager from a context, one
 * checks whether an id is currently posted, and one builds a group summary. The summary's small
 * icon is copied from a template builder by applySmallIcon. If the template has no icon, no
 * summary is built.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import com.peltelin.driver.util.SystemServices;
import notify.NotificationBuilders;

public class NotificationUtils {

    /**
     * 获取当前所有活动通知（groupName 未使用）
     */
    public static StatusBarNotification[] getActiveNotifications(NotificationManager manager, String groupName) {
        return manager.getActiveNotifications();
    }

    /**
     * 构建分组摘要通知，无法设置小图标时返回 null
     */
    public static Notification buildGroupSummary(Context context, String groupName, NotificationBuilders.ExtendedBuilder templateBuilder) {
        Notification.Builder builder = new Notification.Builder(context);
        // Notification channels exist only from API 26, so the channel id is set just on those
        // versions.
        if (Build.VERSION.SDK_INT >= 26) {
            builder.setChannelId("Heytap PUSH");
        }
        builder.setGroup(groupName);
        builder.setGroupSummary(true);

        if (applySmallIcon(builder, templateBuilder)) {
            return builder.build();
        }
        return null;
    }

    /**
     * 应用小图标
     */
    public static boolean applySmallIcon(Notification.Builder n, NotificationBuilders.ExtendedBuilder builder) {
        boolean applied = false;
        int smallIcon = builder.getSmallIconRes();
        int smallIconLevel = builder.getSmallIconLevel();
        Icon smallIconObj = builder.getSmallIcon();

        // Preference order is Icon object, then resource plus level, then bare resource; a
        // resource id or level of 0 counts as absent, so res 5 with level 0 takes the third
        // branch.
        if (smallIconObj != null) {
            n.setSmallIcon(smallIconObj);
            applied = true;
        } else if (smallIcon != 0 && smallIconLevel != 0) {
            n.setSmallIcon(smallIcon, smallIconLevel);
            applied = true;
        } else if (smallIcon != 0) {
            n.setSmallIcon(smallIcon);
            applied = true;
        }
        return applied;
    }

    /**
     * 检查通知是否存在
     */
    public static boolean hasNotification(NotificationManager manager, String groupName, int notifId) {
        StatusBarNotification[] instances = getActiveNotifications(manager, groupName);
        // A null or empty active list means the id cannot be present, so the loop is skipped.
        if (null == instances || instances.length == 0) {
            return false;
        }

        for (StatusBarNotification instance : instances) {
            // Matches on id alone, so a notification with the same id but any tag or group still
            // counts as present.
            if (instance.getId() == notifId) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取通知管理器
     */
    public static NotificationManager getNotificationManager(Context context) {
        NotificationManager manager = null;
        // Any exception from the system-service lookup is swallowed, so callers get null here just
        // as they do for a null context.
        try {
            if (null != context) {
                manager = (NotificationManager) SystemServices.getSystemService(context, Context.NOTIFICATION_SERVICE);
            }
        } catch (Throwable ex) {
            // 忽略异常
        }

        return manager;
    }

}
