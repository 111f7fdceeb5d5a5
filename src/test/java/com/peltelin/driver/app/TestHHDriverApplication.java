package com.peltelin.driver.app;

import com.didiglobal.lolly.data.DnsDatabase;

import app.carrot.CarrotSdk;

/**
 * The app as Robolectric creates it for each test, all in one process: the network SDK, which a
 * process starts once, is let start again, and the DNS cache opens in this test's files.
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
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
