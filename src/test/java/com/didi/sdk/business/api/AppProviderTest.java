package com.didi.sdk.business.api;

import static org.junit.Assert.assertSame;

import android.app.Application;

import com.peltelin.driver.app.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appcore.ActivityStack;

@RunWith(RobolectricTestRunner.class)
public class AppProviderTest {

    @Test
    public void givesTheRunningApplicationAndItsTopActivity() {
        Application app = RuntimeEnvironment.getApplication();
        app.registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        assertSame(app, AppProvider.getInstance().getApplication());
        assertSame(app, AppProvider.getInstance().getAppContext());
        assertSame(home, AppProvider.getInstance().getTopActivity());
    }
}
