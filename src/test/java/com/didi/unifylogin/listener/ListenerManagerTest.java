package com.didi.unifylogin.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.didi.unifylogin.api.OneLoginFacade;
import com.didi.unifylogin.entrance.OneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListenerManagerTest {

    @Test
    public void loginListenersHearTheLoginPageLeftWithoutSigningIn() {
        List<String> heard = new ArrayList<>();
        LoginListeners.LoginListener listener = () -> heard.add("cancel");
        ListenerManager.addLoginListener(listener);
        try {
            Robolectric.buildActivity(OneLoginActivity.class).setup().get().onBackPressed();
        } finally {
            ListenerManager.removeLoginListener(listener);
        }
        assertEquals(List.of("cancel"), heard);
    }

    @Test
    public void logoutEndsTheSessionAndTellsEachRegisteredListenerInOrder() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> heard = new ArrayList<>();
        LoginListeners.LoginOutListener first = () -> heard.add("first");
        LoginListeners.LoginOutListener removed = () -> heard.add("removed");
        LoginListeners.LoginOutListener last = () -> heard.add("last");
        ListenerManager.addLoginOutListener(first);
        ListenerManager.addLoginOutListener(removed);
        ListenerManager.addLoginOutListener(last);
        ListenerManager.removeLoginOutListener(removed);
        OneLoginFacade.getStore().saveLoginInfo("1", "token", 1L, 1);
        try {
            OneLoginFacade.getActionApi().logout(app);
        } finally {
            ListenerManager.removeLoginOutListener(first);
            ListenerManager.removeLoginOutListener(last);
        }
        assertEquals(List.of("first", "last"), heard);
        assertFalse(OneLoginFacade.getStore().isLoggedIn());
    }
}
