package com.didi.sdk.business.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlRouterTest {

    @Test
    public void openWebPageStartsAViewIntentWithQueryAndTitle() {
        Application app = RuntimeEnvironment.getApplication();
        UrlRouter.getInstance().openWebPage(app, "https://h5.example/msg?id=1",
                new WebOptions.Config.Builder().setTitle("Notice").setShowTitleBar(false).setQuery("t=AB").build());

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://h5.example/msg?id=1&t=AB", started.getDataString());
        assertEquals("Notice", started.getStringExtra(UrlRouter.EXTRA_TITLE));
        assertFalse(started.getBooleanExtra(UrlRouter.EXTRA_SHOW_TITLE_BAR, true));
        // Not started from an Activity, so it needs a task of its own.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
