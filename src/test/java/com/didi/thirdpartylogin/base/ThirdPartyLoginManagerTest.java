package com.didi.thirdpartylogin.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginManagerTest {

    @After
    public void clearRegistry() {
        ThirdPartyLoginManager.logins = null;
    }

    @Test
    public void registryGivesTheFirstAvailableLoginOfATypeAndDropsUnavailableOnes() {
        ThirdPartyLoginManager.logins = null;
        assertFalse(ThirdPartyLoginManager.hasAvailableLogin());
        Login blocked = new Login("wechat", false);
        Login wechat = new Login("wechat", true);
        Login qq = new Login("qq", false);
        ThirdPartyLoginManager.addLogin(null);
        ThirdPartyLoginManager.addLogin(blocked);
        ThirdPartyLoginManager.addLogin(wechat);
        ThirdPartyLoginManager.addLogin(qq);

        assertSame(wechat, ThirdPartyLoginManager.getLogin("wechat"));
        assertNull(ThirdPartyLoginManager.getLogin("qq"));
        assertNull(ThirdPartyLoginManager.getLogin(""));
        assertTrue(ThirdPartyLoginManager.hasAvailableLogin());

        List<AbsThirdPartyLoginBase> before = ThirdPartyLoginManager.getLogins();
        ThirdPartyLoginManager.removeUnavailable();
        assertEquals(List.of(wechat), ThirdPartyLoginManager.getLogins());
        assertEquals(3, before.size());

        ThirdPartyLoginManager.removeLogin(wechat);
        assertFalse(ThirdPartyLoginManager.hasAvailableLogin());
    }

    @Test
    public void aLoginTellsItsListenerOnlyOnce() {
        Login login = new Login("wechat", true);
        List<String> heard = new ArrayList<>();
        login.listener = new ThirdPartyLoginListener() {
            @Override
            public void onSuccess(String token, String data2) {
                heard.add("success " + token);
            }

            @Override
            public void onResponse(ThirdPartyLoginResp response) {
            }

            @Override
            public void onFailure(Exception e) {
                heard.add("failure");
            }
        };
        login.notifySuccess("t1", null);
        login.notifyFailure(null);
        assertEquals(List.of("success t1"), heard);
    }

    private static final class Login extends AbsThirdPartyLoginBase {
        private final String type;
        private final boolean available;

        Login(String type, boolean available) {
            super("app");
            this.type = type;
            this.available = available;
        }

        @Override
        public String getType() {
            return type;
        }

        @Override
        public String getProviderName() {
            return type;
        }

        @Override
        public void login(Activity activity, ThirdPartyLoginListener listener1) {
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        }

        @Override
        public boolean isAvailable() {
            return available;
        }
    }
}
