/*
 * Declares the hooks through which a host app observes and steers login, on top of what
 * IExternalFunction declares. Token, business-login, jump, logout and login listeners come as
 * add/remove pairs. WhatsApp, loading-view and params listeners are set with no matching remove.
 * There are also an interceptor, a custom state fragment and clearing of the saved login info.
 */
package com.didi.unifylogin.api;

import com.didi.unifylogin.externalfunction.IExternalFunction;
import com.didi.unifylogin.listener.LoginListeners;

public interface ILoginFunctionApi extends IExternalFunction {

    void clearLoginInfo();

    void addTokenListener(LoginListeners.TokenListener tokenListener);

    /**
     * This interface has no method to remove an interceptor once added.
     */
    void addLoginInterceptor(LoginListeners.LoginInterceptor loginInterceptor);

    void removeTokenListener(LoginListeners.TokenListener tokenListener);

    void addBizLoginListener(LoginListeners.BizLoginListener bizLoginListener);

    void addLoginJumpListener(LoginListeners.LoginJumpListener jumpLoginListener);

    void removeBizLoginListener(LoginListeners.BizLoginListener bizLoginListener);

    void removeLoginJumpListener(LoginListeners.LoginJumpListener jumpLoginListener);

    void registerCustomStateFragment(LoginListeners.CustomStateFragment fragment);

    void setWhatsAppListener(LoginListeners.WhatsAppListener listener);

    void addLoginOutListener(LoginListeners.LoginOutListener loginOutListener);

    void removeLoginOutListener(LoginListeners.LoginOutListener loginOutListener);

    void addLoginListener(LoginListeners.LoginListener listener);

    void removeLoginListener(LoginListeners.LoginListener listener);

    void setLoadingViewListener(LoginListeners.LoadingViewListener listener);

    void setGetParamsListener(LoginListeners.GetParamsListener listener);
}
