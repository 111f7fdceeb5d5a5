/*
 * Extends the platform notification builder so that every chained setter keeps returning the
 * extended type, which lets its own extra setters appear anywhere in a call chain. Each override
 * hands its arguments to the platform setter first and then returns this, ignoring the platform's
 * return value. The only added work is in the small-icon overloads, which copy their arguments
 * into public fields after forwarding. The extra values sit in plain public fields with matching
 * getters and setters, so whoever later holds the builder can read them back.
 */
package notify;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

/**
 * Holds {@linkplain NotificationBuilders.ExtendedBuilder}.
 * @see Notification
 */
public class NotificationBuilders {

    /**
     * {@link Notification.Builder} whose setters return this type, and which keeps a few extra values.
     * <br/><br/>
     * The extra values ({@link #tag}, {@link #priorityLevel}, {@link #sortOrder}, {@link #categoryName})
     * are only stored here; they are not passed to the platform builder.
     * The small icon values given to the {@code setSmallIcon} overloads are remembered as well.
     */
    public static class ExtendedBuilder extends Notification.Builder {

        /**
         * Public and unvalidated, so it can be assigned directly without going through setTag; it
         * stays null until something sets it.
         */
        public String tag;

        /**
         * Separate from the deprecated platform priority passed through setPriority: changing one
         * never changes the other. It defaults to 0.
         */
        public int priorityLevel;

        /**
         * Not linked to the platform sort key set by setSortKey. Reading it back returns exactly
         * what was stored, defaulting to 0.
         */
        public int sortOrder;

        /**
         * Independent of the platform category set by setCategory, so the two can disagree. It is
         * null until set.
         */
        public String categoryName;

        /**
         * The icon last given to {@link #setSmallIcon(Icon)}.
         */
        public Icon smallIcon;

        /**
         * Resource id and level last given to the int {@code setSmallIcon} overloads.
         */
        public int smallIconRes, smallIconLevel;

        /**
         * Returns the stored field as it is, including null when no tag has been set.
         */
        public String getTag() {
            return tag;
        }

        /**
         * Stores any value, null included, and returns this so the chain can go on with platform
         * setters.
         */
        public ExtendedBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Only the context reaches the platform builder; every extra field starts at its Java
         * default.
         */
        public ExtendedBuilder(Context context) {
            super(context);
        }

        /**
         * The platform constructor that takes a channel id needs API level 26 (O), so callers on
         * older devices must use the context-only constructor.
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        public ExtendedBuilder(Context context, String channelId) {
            super(context, channelId);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @Deprecated
        public ExtendedBuilder setPriority(int priority) {
            // Affects only the platform builder; priorityLevel is left untouched.
            super.setPriority(priority);
            return this;
        }

        public int getPriorityLevel() {
            return priorityLevel;
        }

        public ExtendedBuilder setPriorityLevel(int priorityLevel) {
            // Any int is accepted, with no range check.
            this.priorityLevel = priorityLevel;
            return this;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public ExtendedBuilder setSortOrder(int sortOrder) {
            // The value is only recorded and has no effect on how the platform orders
            // notifications.
            this.sortOrder = sortOrder;
            return this;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public ExtendedBuilder setCategoryName(String categoryName) {
            // Does not call setCategory, so the platform notification category stays whatever was
            // set there.
            this.categoryName = categoryName;
            return this;
        }

        /**
         * @see #smallIcon
         */
        public Icon getSmallIcon() {
            // Null until the Icon overload of setSmallIcon runs; the int overloads never change
            // it.
            return smallIcon;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setNumber(int number) {
            // Same pattern as the other overrides: the super call does the work, and returning
            // this keeps the chain typed as ExtendedBuilder.
            super.setNumber(number);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setContentIntent(PendingIntent intent) {
            super.setContentIntent(intent);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setDeleteIntent(PendingIntent intent) {
            super.setDeleteIntent(intent);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setFullScreenIntent(PendingIntent intent, boolean highPriority) {
            // Both arguments go to the platform unchanged; the flag is not stored here.
            super.setFullScreenIntent(intent, highPriority);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setTicker(CharSequence tickerText) {
            super.setTicker(tickerText);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Deprecated
        @Override
        public ExtendedBuilder setTicker(CharSequence tickerText, RemoteViews views) {
            // Marked deprecated like the platform method, so callers still get the compiler
            // warning through this type.
            super.setTicker(tickerText, views);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setLargeIcon(Bitmap icon) {
            super.setLargeIcon(icon);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setLargeIcon(Icon icon) {
            // Unlike the small icon, large icons are not recorded; there is no getter for them.
            super.setLargeIcon(icon);
            return this;
        }

        /**
         * @see #smallIconRes
         */
        public int getSmallIconRes() {
            // Still 0 if only the Icon overload has been used.
            return smallIconRes;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setSmallIcon(@DrawableRes int icon) {
            // The platform call runs before the field is written, so if it throws, smallIconRes
            // keeps its earlier value.
            super.setSmallIcon(icon);
            // smallIconLevel is left as it was, so setSmallIcon(5, 2) followed by setSmallIcon(7)
            // leaves res 7 and level 2.
            this.smallIconRes = icon;
            return this;
        }

        /**
         * The level last given to {@link #setSmallIcon(int, int)}.
         *
         * @see #smallIconLevel
         */
        public int getSmallIconLevel() {
            // Reflects only the two-argument int overload; 0 until that overload runs.
            return smallIconLevel;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setSmallIcon(@DrawableRes int icon, int level) {
            // Forwarding comes first here too, so the recorded pair is written only after the
            // platform accepted it.
            super.setSmallIcon(icon, level);
            this.smallIconRes = icon;
            // Both fields are written together, so after this call the res and level always
            // describe the same platform call.
            this.smallIconLevel = level;
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setSmallIcon(Icon icon) {
            // Forwards the icon first; whichever setSmallIcon overload ran last is the one the
            // platform builder holds.
            super.setSmallIcon(icon);
            // smallIconRes and smallIconLevel are not cleared, so the getters can report values
            // from an earlier int call next to this icon.
            this.smallIcon = icon;
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setContentTitle(CharSequence title) {
            super.setContentTitle(title);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setContentText(CharSequence text) {
            super.setContentText(text);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setSubText(CharSequence text) {
            super.setSubText(text);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setRemoteInputHistory(CharSequence[] text) {
            // The array reference is passed on as it is; nothing is copied or kept here.
            super.setRemoteInputHistory(text);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @Deprecated
        public ExtendedBuilder setContentInfo(CharSequence info) {
            super.setContentInfo(info);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setProgress(int max, int progress, boolean indeterminate) {
            // The three values go straight to the platform without checks; progress and max are
            // not recorded.
            super.setProgress(max, progress, indeterminate);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setSettingsText(CharSequence text) {
            super.setSettingsText(text);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setSortKey(String sortKey) {
            // The platform's own sort key, independent of the sortOrder field.
            super.setSortKey(sortKey);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder addExtras(Bundle extras) {
            // Platform addExtras merges the bundle into the existing extras, while setExtras below
            // replaces them.
            super.addExtras(extras);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setExtras(Bundle extras) {
            super.setExtras(extras);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setBadgeIconType(int icon) {
            super.setBadgeIconType(icon);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setShortcutId(String shortcutId) {
            super.setShortcutId(shortcutId);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setTimeoutAfter(long durationMs) {
            // The duration is in milliseconds, as the parameter name shows; it is not stored here.
            super.setTimeoutAfter(durationMs);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setAllowSystemGeneratedContextualActions(boolean allowed) {
            super.setAllowSystemGeneratedContextualActions(allowed);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setBubbleMetadata(Notification.BubbleMetadata data) {
            super.setBubbleMetadata(data);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setChannelId(String channelId) {
            // Can override the channel given to the two-argument constructor; the last value wins
            // in the platform builder.
            super.setChannelId(channelId);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setChronometerCountDown(boolean countDown) {
            super.setChronometerCountDown(countDown);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setColorized(boolean colorize) {
            super.setColorized(colorize);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setLocusId(LocusId locusId) {
            super.setLocusId(locusId);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setOngoing(boolean ongoing) {
            // Forwards only; no ongoing state is kept in this class.
            super.setOngoing(ongoing);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setUsesChronometer(boolean usesChronometer) {
            super.setUsesChronometer(usesChronometer);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setWhen(long when) {
            super.setWhen(when);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setVisibility(int visibility) {
            super.setVisibility(visibility);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setShowWhen(boolean show) {
            super.setShowWhen(show);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setAutoCancel(boolean autoCancel) {
            super.setAutoCancel(autoCancel);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @Deprecated
        public ExtendedBuilder setDefaults(int defaults) {
            // Deprecated platform defaults flags are forwarded unchanged.
            super.setDefaults(defaults);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setLocalOnly(boolean localOnly) {
            super.setLocalOnly(localOnly);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setGroup(String groupKey) {
            super.setGroup(groupKey);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setGroupSummary(boolean isGroupSummary) {
            super.setGroupSummary(isGroupSummary);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @Deprecated
        public ExtendedBuilder setSound(Uri sound) {
            // All three setSound overloads keep the deprecation marker and forward without storing
            // the sound.
            super.setSound(sound);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Deprecated
        @Override
        public ExtendedBuilder setSound(Uri sound, int streamType) {
            super.setSound(sound, streamType);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @Deprecated
        public ExtendedBuilder setSound(Uri sound, AudioAttributes audioAttributes) {
            super.setSound(sound, audioAttributes);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @Deprecated
        public ExtendedBuilder setLights(@ColorInt int argb, int onMs, int offMs) {
            super.setLights(argb, onMs, offMs);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @Deprecated
        public ExtendedBuilder setVibrate(long[] pattern) {
            super.setVibrate(pattern);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setGroupAlertBehavior(int groupAlertBehavior) {
            super.setGroupAlertBehavior(groupAlertBehavior);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
            super.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @Deprecated
        public ExtendedBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
            // The deprecated icon-and-title form; the Action overload below is its replacement on
            // the platform.
            super.addAction(icon, title, intent);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder addAction(Notification.Action action) {
            super.addAction(action);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setActions(Notification.Action... actions) {
            // Varargs are forwarded as one array.
            super.setActions(actions);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setStyle(Notification.Style style) {
            super.setStyle(style);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setPublicVersion(Notification n) {
            super.setPublicVersion(n);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setCategory(String category) {
            // Sets the platform category only; categoryName is left as it was.
            super.setCategory(category);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setColor(int argb) {
            super.setColor(argb);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder addPerson(String uri) {
            super.addPerson(uri);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder addPerson(Person person) {
            // Both addPerson overloads append to the platform builder's list instead of replacing
            // it.
            super.addPerson(person);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setCustomContentView(RemoteViews contentView) {
            super.setCustomContentView(contentView);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setCustomBigContentView(RemoteViews contentView) {
            super.setCustomBigContentView(contentView);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder setCustomHeadsUpContentView(RemoteViews contentView) {
            super.setCustomHeadsUpContentView(contentView);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        @Deprecated
        public ExtendedBuilder setContent(RemoteViews views) {
            // Deprecated content view setter, forwarded unchanged.
            super.setContent(views);
            return this;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public ExtendedBuilder extend(Notification.Extender extender) {
            // The extender receives this same builder through the platform call, so anything it
            // sets through platform setters also ends up here before this is returned.
            super.extend(extender);
            return this;
        }

    }

}
