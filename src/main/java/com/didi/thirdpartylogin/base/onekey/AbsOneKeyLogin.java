package com.didi.thirdpartylogin.base.onekey;

import android.app.Activity;

import com.didi.thirdpartylogin.base.AbsThirdPartyLoginBase;
import com.didi.thirdpartylogin.base.OneKey;
import com.didi.thirdpartylogin.base.ThirdPartyLoginListener;

/**
 * Base of a one-key login supplier: it fetches the masked number of the SIM in use (phoneModel),
 * then logs in with a token for it. Its type is its supplier's name and logging in is doLogin.
 */
public abstract class AbsOneKeyLogin extends AbsThirdPartyLoginBase {

    public int iconRes;
    public boolean preInit;
    public String loginText;
    public OneKeyPhoneModel phoneModel;
    public boolean gettingPhone;
    public String extraInfo;

    public AbsOneKeyLogin(String appId) {
        super(appId);
    }

    /** The scene of the current fetch; the base knows none. */
    public int getSceneCode() {
        return 0;
    }

    public abstract void setPhoneListener(OnGetPhoneListener listener);

    public abstract void clearPhoneListener();

    public abstract String getSupplier();

    public abstract void preGetPhone(OnGetPhoneListener listener);

    public abstract void getPhone(OnGetPhoneListener listener);

    public abstract boolean hasPhoneInfo();

    public abstract void doLogin(Activity activity, ThirdPartyLoginListener listener);

    public abstract OneKey getChannel();

    public abstract boolean isSupport();

    public abstract String getLoginText();

    @Override
    public String getType() {
        return getSupplier();
    }

    @Override
    public String getProviderName() {
        return getChannel().name();
    }

    @Override
    public void login(Activity activity, ThirdPartyLoginListener listener) {
        doLogin(activity, listener);
    }
}
