/*
 * Pairs a View with a Presenter. The View renders verification info, loading state, errors,
 * messages and hints, and can close the screen. The Presenter starts verification with a parameter
 * and callback, switches or selects channels, submits codes, handles returned results and
 * processes signing info for a channel.
 */
package com.kf.universal.auth.feature.verify.contract;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.didi.payment.sign.server.bean.SignInfo;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.open.callback.VerifyCallback;
import com.kf.universal.open.param.VerifyParam;

public interface VerifyContract {

    interface View {

        Context getContext();

        /**
         * May return null, so callers must handle a null result.
         */
        @Nullable
        FragmentActivity getFragmentActivity();

        Fragment getFragment();

        void showVerifyInfo(VerifyBean verifyInfo);

        /**
         * showError and showMessage both carry an error number alongside the text, unlike
         * showHint, which takes only text.
         */
        void showError(int errno, String message);

        void showMessage(int errno, String message);

        void showHint(String message);

        void close();

        void showLoading();

        void hideLoading();
    }

    interface Presenter {

        boolean canVerify();

        /**
         * 实名验证入口
         */
        void startVerify(VerifyParam param, VerifyCallback callback);

        void updateStatus(int errno, boolean isCreateView);

        /**
         * 实名验证通道跳转
         * @param channelId 实名验证通道ID
         */
        void changeChannel(int channelId);

        /**
         * 输入实名验证码验证
         * @param code 实名验证码
         */
        void submitCode(String code);

        /**
         * 选择实名验证通道
         * @param channelId 实名验证通道ID
         */
        void selectChannel(int channelId);

        /**
         * 处理回调结果
         */
        void handleResult(int requestCode, int resultCode, String webResult);

        void signVerify(SignInfo signInfo, int channelId);

    }
}
