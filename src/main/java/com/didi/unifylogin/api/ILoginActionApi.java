/*
 * Declares the calls a host app uses to open login, account-management and verification screens,
 * or to log out. LoginActionApi implements each start method by launching one entrance activity.
 * Where a listener is passed, it is stored in ListenerManager so the opened screen can report
 * back. The two deprecated variants instead start the login activity for a result.
 */
package com.didi.unifylogin.api;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.didi.unifylogin.listener.LoginListeners;

import java.util.Map;

/**
 * An Activity passed as the context keeps the new screen in the caller's task. LoginActionApi adds
 * FLAG_ACTIVITY_NEW_TASK for any other Context, such as the application context.
 */
public interface ILoginActionApi {

    /*
     *  启动第三方账号设置页面
     * */
    void startThirdPartySet(@NonNull Context context);

    /*
     *  登出操作
     * */
    void logout(Context context);

    /*
     *  启动修改密码页面并设置监听
     * */
    void startModifyPassword(@NonNull Context context,
                             LoginListeners.ModifyPasswordListener modifyPasswordListener);

    /*
     *  启动验证码页面并设置监听
     * */
    void startVerifyCode(@NonNull Context context, String phone, Map<String, Object> params,
                         LoginListeners.VerifyCodeListener verifyCodeListener);

    /*
     *  按指定状态启动登录页面
     * */
    void startLoginPage(@NonNull Context context, int state);

    /*
     *  启动登录页面
     * */
    void startLogin(@NonNull Context context);

    /*
     *  跳转修改邮箱页面
     * */
    void startModifyEmail(@NonNull Context context, LoginListeners.ModifyEmailListener modifyEmailListener);

    /*
     *  启动取消页面注销操作
     * */
    void startCancelAccount(@NonNull Context context,
                            LoginListeners.CancelAccFinishListener cancelAccFinishListener);

    /*
     *  登录
     * */
    void startBizLogin(Context context, int bizId);

    /*
     * 登录
     * */
    @Deprecated
    void startLoginForResultFromFragment(@NonNull Fragment fragment, int reqCode);

    /*
     * 多因子校验页面
     * */
    void startMultiFactorAuth(
            @NonNull Context context,
            int scene, String verifyId,
            LoginListeners.MultiFactorListener multiFactorListener
    );

    /*
     * 这是不建议使用的登录方法
     * */
    @Deprecated
    void startLoginForResultFromActivity(@NonNull Activity activity, int reqCode);

    /*
     * 设置手机号
     * */
    void startSetPhone(@NonNull Context context, LoginListeners.SetCellListener setCellListener);
}
