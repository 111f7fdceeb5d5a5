package com.didi.beatles.im.access.notify;

import android.app.NotificationChannel;

/** Stand-in for the maker's IM SDK's channel helper: makes a notification channel. */
public final class ChannelFactory {

    private ChannelFactory() {
    }

    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
