package com.didi.unifylogin.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.didi.unifylogin.entrance.CancelActivity;
import com.didi.unifylogin.entrance.MultiFactorAuthActivity;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.entrance.VerifyCodeActivity;
import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;
import com.peltelin.driver.R;
import com.peltelin.driver.app.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class LoginActionApiTest {

    @Test
    public void homeMenuOpensTheLoginPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(shadowOf(home).clickMenuItem(R.id.menu_login));
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(OneLoginActivity.class.getName(), started.getComponent().getClassName());
        // Started from an Activity, it stays in that task.
        assertEquals(0, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Test
    public void accountPagesOpenAsTheLoggedOutSessionAllows() {
        Application app = RuntimeEnvironment.getApplication();
        ILoginActionApi api = OneLoginFacade.getActionApi();

        // Setting the phone needs a session: logged out, the login page opens instead and the
        // listener is not kept.
        ListenerManager.setSetCellListener(null);
        api.startSetPhone(app, new LoginListeners.SetCellListener() { });
        assertEquals(OneLoginActivity.class.getName(), nextStarted(app).getComponent().getClassName());
        assertNull(ListenerManager.getSetCellListener());

        api.startBizLogin(app, 7);
        assertEquals(OneLoginActivity.class.getName(), nextStarted(app).getComponent().getClassName());
        assertEquals(7, LoginStore.getInstance().getBizId());

        LoginListeners.VerifyCodeListener verify = new LoginListeners.VerifyCodeListener() { };
        api.startVerifyCode(app, "13800000000", Collections.<String, Object>singletonMap("from", "test"), verify);
        Intent verifyPage = nextStarted(app);
        assertEquals(VerifyCodeActivity.class.getName(), verifyPage.getComponent().getClassName());
        assertTrue((verifyPage.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertSame(verify, ListenerManager.getVerifyCodeListener());
        assertEquals("13800000000", LoginThirdApi.getPhone());

        api.startMultiFactorAuth(app, 3, "session-1", new LoginListeners.MultiFactorListener() { });
        Intent mfa = nextStarted(app);
        assertEquals(MultiFactorAuthActivity.class.getName(), mfa.getComponent().getClassName());
        assertEquals(3, mfa.getIntExtra("mfa_scene", -1));
        assertEquals("session-1", mfa.getStringExtra("verify_session_id"));

        api.startCancelAccount(app, new LoginListeners.CancelAccFinishListener() { });
        assertEquals(CancelActivity.class.getName(), nextStarted(app).getComponent().getClassName());
    }

    private static Intent nextStarted(Application app) {
        return shadowOf(app).getNextStartedActivity();
    }
}
