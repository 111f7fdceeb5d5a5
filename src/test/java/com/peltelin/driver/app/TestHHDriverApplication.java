package com.peltelin.driver.app;

import com.didiglobal.lolly.data.DnsDatabase;
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper;

import app.carrot.CarrotSdk;

import java.util.List;

/**
 * The app as Robolectric creates it for each test, all in one process: the network SDK, which a
 * process starts once, is let start again, the DNS cache opens in this test's files, and the
 * order flow's listeners are only this test's app's (each app's would otherwise hear every later
 * trip).
 */
public class TestHHDriverApplication extends HHDriverApplication {
    @Override
    public void onCreate() {
        CarrotSdk.sdkParams = null;
        try {
            // the DNS cache that the last test's app opened is gone with its files
            java.lang.reflect.Field dnsCache = DnsDatabase.class.getDeclaredField("instance");
            dnsCache.setAccessible(true);
            dnsCache.set(null, null);
            for (String listeners : new String[]{"servingListeners", "orderListeners"}) {
                java.lang.reflect.Field field = AudioRecorderInitHelper.class.getDeclaredField(listeners);
                field.setAccessible(true);
                ((List<?>) field.get(AudioRecorderInitHelper.INSTANCE)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
