package notify;

import android.app.Notification;

import java.util.List;

/**
 * Callback passed to {@link NotificationDispatcher#dispatch(BuilderCallback)} and
 * {@link NotificationDispatcher#dispatchNow(BuilderCallback)}, which hand it on to the
 * notification hub together with the dispatcher's builder.
 */
public interface BuilderCallback {
    /**
     * @param deleteIntentExists flag supplied by the caller
     * @param builder            the {@link Notification.Builder} to work on
     * @param categories         list of strings supplied by the caller
     */
    void apply(boolean deleteIntentExists, Notification.Builder builder, List<String> categories);
}
