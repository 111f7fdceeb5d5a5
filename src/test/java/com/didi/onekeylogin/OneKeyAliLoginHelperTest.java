package com.didi.onekeylogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.thirdpartylogin.base.ThirdPartyConstants;
import com.didi.thirdpartylogin.base.ThirdPartyLoginListener;
import com.didi.thirdpartylogin.base.ThirdPartyLoginManager;
import com.didi.thirdpartylogin.base.model.ThirdPartyLoginResp;
import com.didi.thirdpartylogin.base.onekey.OnGetPhoneListener;
import com.didi.thirdpartylogin.base.onekey.OneKeyPhoneModel;
import com.didi.thirdpartylogin.base.onekey.RequestOneKeyScene;
import com.didichuxing.omega.sdk.Omega;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OneKeyAliLoginHelperTest {

    @Test
    public void oneKeyLoginSetAtStartCantGetTheNumber() throws Exception {
        OneKeyAliLoginHelper helper = (OneKeyAliLoginHelper) ThirdPartyLoginManager.getOneKeyLogin();
        assertEquals(ThirdPartyConstants.ONE_KEY_ALI, helper.getType());
        assertFalse(helper.isSupport());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.one_key_login_text), helper.getLoginText());

        List<String> heard = new ArrayList<>();
        helper.setPhoneListener(new Phone(heard, "screen"));
        helper.getPhone(new Phone(heard, "caller"));
        assertEquals(List.of("caller error ali:unavailable", "screen finish"), heard);
        assertFalse(helper.hasPhoneInfo());
        // A later fetch may start again.
        assertFalse(helper.gettingPhone);

        // Without a number there is nothing to log in with, and the listener hears nothing.
        helper.doLogin(null, new Login(heard));
        assertEquals(2, heard.size());
        // A token asked for anyway fails, then reports status 1.
        helper.requestLoginToken(new Login(heard));
        assertEquals(List.of("failure", "response 1"), heard.subList(2, 4));

        assertTrue(waitForEvent("pub_one_click_login_prefetch_numberwrg_sw", "unavailable"));
    }

    private static boolean waitForEvent(String name, String errno) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            for (Omega.Event event : Omega.getTrackedEvents()) {
                if (event.name.equals(name) && errno.equals(event.attrs.get("errno"))) return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    private static final class Phone implements OnGetPhoneListener {
        private final List<String> heard;
        private final String who;

        Phone(List<String> heard, String who) {
            this.heard = heard;
            this.who = who;
        }

        @Override
        public void onGetPhone(OneKeyPhoneModel phoneModel) {
            heard.add(who + " phone");
        }

        @Override
        public RequestOneKeyScene getScene() {
            return RequestOneKeyScene.SCENE_ONE_KEY_ENTER_PAGE;
        }

        @Override
        public void onFinish() {
            heard.add(who + " finish");
        }

        @Override
        public void onError(String reason) {
            heard.add(who + " error " + reason.replaceAll("\\{\"code\":\"(\\w+)\".*", "$1"));
        }
    }

    private static final class Login implements ThirdPartyLoginListener {
        private final List<String> heard;

        Login(List<String> heard) {
            this.heard = heard;
        }

        @Override
        public void onSuccess(String token, String data2) {
            heard.add("success");
        }

        @Override
        public void onResponse(ThirdPartyLoginResp response) {
            heard.add("response " + response.status);
        }

        @Override
        public void onFailure(Exception e) {
            heard.add("failure");
        }
    }
}
