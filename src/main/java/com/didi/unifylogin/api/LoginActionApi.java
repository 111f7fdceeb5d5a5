/*
 * Implements ILoginActionApi by turning each request into an explicit Intent for one entrance
 * activity. Screens that report results get their listener stored in ListenerManager, some just
 * before startActivity and some just after it. startBizLogin and startSetPhone check the login
 * store first and send the user to the login screen when nobody is logged in. Logging out goes to
 * a new LoginOutManager created for each call.
 */
package com.didi.unifylogin.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.didi.unifylogin.entrance.BizAuthorActivity;
import com.didi.unifylogin.entrance.CancelActivity;
import com.didi.unifylogin.entrance.MultiFactorAuthActivity;
import com.didi.unifylogin.entrance.OneLoginActivity;
import com.didi.unifylogin.entrance.SetEmailActivity;
import com.didi.unifylogin.entrance.SetPhoneActivity;
import com.didi.unifylogin.entrance.SetPwdActivity;
import com.didi.unifylogin.entrance.ThirdPartySetActivity;
import com.didi.unifylogin.entrance.VerifyCodeActivity;
import com.didi.unifylogin.externalfunction.LoginOutManager;
import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.store.LoginStore;
import com.didi.unifylogin.utils.LoginLog;
import com.didi.unifylogin.utils.LoginOmegaUtil;
import com.didi.unifylogin.utils.LoginState;

import java.util.Map;

import app.annotation.AliasInfo;

@AliasInfo(ILoginActionApi.class)
public class LoginActionApi implements ILoginActionApi {

    @Override
    public void startThirdPartySet(@NonNull Context context) {
        launchActivity(context, ThirdPartySetActivity.class);
    }

    /**
     * A new LoginOutManager is built for each call; this class keeps no state between calls.
     */
    @Override
    public void logout(Context context) {
        new LoginOutManager().logout(context);
    }

    /**
     * The activity is launched before the listener is stored. startActivity returns before the new
     * screen is created, so the listener is set by the time that screen runs. The cancel-account
     * and set-phone flows use the same order.
     */
    @Override
    public void startModifyPassword(@NonNull Context context,
                                    LoginListeners.ModifyPasswordListener modifyPasswordListener) {
        launchActivity(context, SetPwdActivity.class);
        ListenerManager.setModifyPasswordListener(modifyPasswordListener);
    }

    /**
     * Shared launcher for screens that need no extras. A non-Activity context has no task to start
     * into, so Android requires FLAG_ACTIVITY_NEW_TASK there. Methods that add extras repeat this
     * flag check inline.
     */
    public final void launchActivity(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The listener is registered before the launch. The phone goes to LoginThirdApi.setPhone and
     * the params to LoginOmegaUtil.addParams, not onto the Intent.
     */
    @Override
    public void startVerifyCode(@NonNull Context context, String phone, Map<String, Object> params,
                                LoginListeners.VerifyCodeListener verifyCodeListener) {

        ListenerManager.setVerifyCodeListener(verifyCodeListener);
        LoginThirdApi.setPhone(phone);
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        LoginOmegaUtil.addParams(params);
        context.startActivity(intent);
    }

    /**
     * The state is carried as the LoginState.LOGIN_PAGE_STATE extra. startLogin opens the same
     * activity without this extra.
     */
    @Override
    public void startLoginPage(@NonNull Context context, int state) {
        Intent intent = new Intent(context, OneLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(LoginState.LOGIN_PAGE_STATE, state);
        context.startActivity(intent);
    }

    @Override
    public void startLogin(@NonNull Context context) {
        launchActivity(context, OneLoginActivity.class);
    }

    @Override
    public void startModifyEmail(@NonNull Context context,
                                 LoginListeners.ModifyEmailListener modifyEmailListener) {
        Intent intent = new Intent(context, SetEmailActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        ListenerManager.setModifyEmailListener(modifyEmailListener);
    }

    @Override
    public void startCancelAccount(@NonNull Context context,
                                   LoginListeners.CancelAccFinishListener cancelAccFinishListener) {
        launchActivity(context, CancelActivity.class);
        ListenerManager.setCancelAccFinishListener(cancelAccFinishListener);
    }

    /**
     * The bizId is stored before either check, so it is recorded even when no screen opens. There
     * are three outcomes: not logged in opens the login screen; logged in but not authorized for
     * bizId opens BizAuthorActivity; otherwise nothing opens and no callback fires. Example: with
     * bizId 5 and a user already authorized for 5, the method only logs and saves 5.
     */
    @Override
    public void startBizLogin(Context context, int bizId) {
        LoginLog.log("startBizLogin bizId:" + bizId);
        LoginStore.getInstance().setBizId(bizId);
        if (!OneLoginFacade.getStore().isLoggedIn()) {
            LoginLog.log("startBizLogin login activity");
            launchActivity(context, OneLoginActivity.class);
            return;
        }
        if (!OneLoginFacade.getStore().isBizAuthorized(bizId)) {
            LoginLog.log("startBizLogin BizAuthor activity");
            launchActivity(context, BizAuthorActivity.class);
        }
    }

    /**
     * The Intent is built from fragment.getActivity(), so the fragment must be attached. The
     * result comes back to the fragment with reqCode.
     */
    @Override
    public void startLoginForResultFromFragment(@NonNull Fragment fragment, int reqCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), OneLoginActivity.class), reqCode);
    }

    /**
     * scene and verifyId travel as the extras mfa_scene and verify_session_id. The listener is
     * stored after the launch.
     */
    @Override
    public void startMultiFactorAuth(
            @NonNull Context context, int scene, String verifyId,
            LoginListeners.MultiFactorListener multiFactorListener) {
        Intent intent = new Intent(context, MultiFactorAuthActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("mfa_scene", scene);
        intent.putExtra("verify_session_id", verifyId);
        context.startActivity(intent);
        ListenerManager.setMultiFactorListener(multiFactorListener);
    }

    /**
     * The result is delivered to this activity with reqCode. No new-task flag is needed, since an
     * Activity always starts the screen.
     */
    @Override
    public void startLoginForResultFromActivity(@NonNull Activity activity, int reqCode) {
        activity.startActivityForResult(new Intent(activity, OneLoginActivity.class), reqCode);
    }

    /**
     * With no logged-in user, this opens login instead and never registers setCellListener, so the
     * caller gets no callback for that attempt.
     */
    @Override
    public void startSetPhone(@NonNull Context context, LoginListeners.SetCellListener setCellListener) {
        if (!OneLoginFacade.getStore().isLoggedIn()) {
            OneLoginFacade.getActionApi().startLogin(context);
            return;
        }
        // 跳转页面
        launchActivity(context, SetPhoneActivity.class);
        // 注册监听
        ListenerManager.setSetCellListener(setCellListener);
    }
}
