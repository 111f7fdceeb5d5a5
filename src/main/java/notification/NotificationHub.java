package notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.didi.sdk.business.api.AppProvider;
import com.didi.sdk.business.api.Logger2;

import java.util.ArrayList;
import java.util.List;

import notify.BuilderCallback;
import notify.NotificationBuilders;

/**
 * Posts the app's notifications: the callback finishes the builder, then the notification is posted
 * under the builder's tag, replacing an earlier one of that tag.
 */
public final class NotificationHub {

    private static final NotificationHub INSTANCE = new NotificationHub();
    private static final int ID = 1;

    public static NotificationHub getInstance() {
        return INSTANCE;
    }

    /** A null builder posts nothing; the callback is told whether a delete intent is set and the builder's category. */
    public void dispatch(NotificationBuilders.ExtendedBuilder builder, BuilderCallback callback) {
        if (builder == null) {
            Logger2.getInstance().warn("NotificationHub", "no builder to dispatch");
            return;
        }
        List<String> categories = new ArrayList<>();
        if (builder.getCategoryName() != null) categories.add(builder.getCategoryName());
        if (callback != null) callback.apply(builder.build().deleteIntent != null, builder, categories);
        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) AppProvider.getInstance().getAppContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(builder.getTag(), ID, notification);
    }
}
