package com.peltelin.driver.app;

import app.carrot.CarrotSdk;

/**
 * The app as Robolectric creates it for each test, all in one process: the network SDK, which a
 * process starts once, is let start again.
 */
public class TestHHDriverApplication extends HHDriverApplication {
    @Override
    public void onCreate() {
        CarrotSdk.sdkParams = null;
        super.onCreate();
    }
}
