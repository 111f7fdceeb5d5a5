package com.didi.unifylogin.listener;

/**
 * Stand-in for the login SDK's listener types (the SDK can't be had here). The app's
 * ListenerManager keeps them; the stand-in SDK calls only what its own stand-in pages and its
 * logout do: a login page closed without signing in tells LoginListener.onCancel, a logout tells
 * LoginOutListener.onSuccess. Nobody signs in here, so the other types carry no calls.
 */
public final class LoginListeners {

    private LoginListeners() {
    }

    public interface LoginListener {
        void onCancel();
    }

    public interface LoginOutListener {
        void onSuccess();
    }

    public interface LoginJumpListener {
    }

    public interface TokenListener {
    }

    public interface BizLoginListener {
    }

    public interface WebViewListener {
    }

    public interface PrivacyListener {
    }

    public interface LoginBaseActivityDelegate {
    }

    public interface GuidePermissionsDelegate {
    }

    public interface GetParamsListener {
    }

    public interface FaceListener {
    }

    public interface CancelAccFinishListener {
    }

    public interface WhatsAppListener {
    }

    public interface LocationListener {
    }

    public interface LoadingViewListener {
    }

    public interface GlobalizationListener {
    }

    public interface ModifyEmailListener {
    }

    public interface ModifyPasswordListener {
    }

    public interface ExtraInfoListener {
    }

    public interface MultiFactorListener {
    }

    public interface VerifyCodeListener {
    }

    public interface SetCellListener {
    }

    public interface LoginInterceptor {
    }

    public interface CustomStateFragment {
    }
}
