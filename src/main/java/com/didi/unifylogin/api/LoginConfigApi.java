/*
 * Implements ILoginConfigApi as a thin forwarder: preferences go to static LoginPreferredConfig
 * setters, URLs to LoginNetConstants, delegates to ListenerManager, and tracking params to
 * LoginOmegaUtil. The class has no instance fields, so every instance writes to the same
 * destinations. Only setDefaultCountryCode and reportOmegaParams filter their input. setLoginStyle
 * is the only method that changes its argument, mapping a style constant to a style resource id.
 */
package com.didi.unifylogin.api;

import com.didi.one.unifylogin.login.R;
import com.didi.sdk.util.StringUtils;
import com.didi.unifylogin.base.net.LoginNetConstants;
import com.didi.unifylogin.listener.ListenerManager;
import com.didi.unifylogin.listener.LoginListeners;
import com.didi.unifylogin.utils.LoginOmegaUtil;

import java.util.List;
import java.util.Map;

import app.annotation.AliasInfo;

@AliasInfo(ILoginConfigApi.class)
public class LoginConfigApi implements ILoginConfigApi {

    /**
     * This method is static and not part of ILoginConfigApi, so a text adapter can be set without
     * an instance.
     */
    public static void setTextAdapter(LoginTextAdapter textAdapter) {
        LoginPreferredConfig.setTextAdapter(textAdapter);
    }

    @Override
    public void registerBaseActivityDelegate(LoginListeners.LoginBaseActivityDelegate delegate) {
        ListenerManager.setLoginBaseActivityDelegate(delegate);
    }

    @Override
    public void setAccountSwitchEnabled(boolean enabled) {
        LoginPreferredConfig.setAccountSwitchEnabled(enabled);
    }

    /**
     * Null or empty codes are ignored, and whatever preferred code was set before stays. For
     * example, passing "" changes nothing.
     */
    @Override
    public void setDefaultCountryCode(String defaultCountryCode) {
        if (!StringUtils.isEmpty(defaultCountryCode)) {
            LoginPreferredConfig.setPreferredCode(defaultCountryCode);
        }
    }

    @Override
    public void setPreferredItems(List<String> preferredItems) {
        LoginPreferredConfig.setPreferredItems(preferredItems);
    }

    @Override
    public void setOneKeyEnabled(boolean enabled) {
        LoginPreferredConfig.setOneKeyEnabled(enabled);
    }

    @Override
    public void setBizId(int bizId) {
        LoginPreferredConfig.setBizId(bizId);
    }

    /**
     * A null map is skipped; an empty map is still forwarded.
     */
    @Override
    public void reportOmegaParams(Map<String, Object> map) {
        if (null != map) {
            LoginOmegaUtil.reportParams(map);
        }
    }

    @Override
    public void setAutoLoginEnabled(boolean enabled) {
        LoginPreferredConfig.setAutoLoginEnabled(enabled);
    }

    @Override
    public void setSmsLoginEnabled(boolean enabled) {
        LoginPreferredConfig.setSmsLoginEnabled(enabled);
    }

    @Override
    public void setPreferredPair(String countryCode, int defaultBirthYear) {
        // Both values are forwarded without checks, unlike setDefaultCountryCode, which ignores an
        // empty code.
        LoginPreferredConfig.setPreferredPair(countryCode, defaultBirthYear);
    }

    @Override
    public void setPolicyEnabled(boolean enabled) {
        LoginPreferredConfig.setPolicyEnabled(enabled);
    }

    /**
     * The URL is passed on as given, with no validation here; the same holds for setH5Url and
     * setWebUrl.
     */
    @Override
    public void setBaseUrl(String baseUrl) {
        LoginNetConstants.setBaseUrl(baseUrl);
    }

    @Override
    public void setH5Url(String h5Url) {
        LoginNetConstants.setH5Url(h5Url);
    }

    /**
     * The int is forwarded unchanged, with none of the constant-to-resource mapping that
     * setLoginStyle performs.
     */
    @Override
    public void setAppearance(int appearance) {
        LoginPreferredConfig.setAppearance(appearance);
    }

    @Override
    public void setGuideEnabled(boolean enabled) {
        LoginPreferredConfig.setGuideEnabled(enabled);
    }

    @Override
    public void setPwdLoginEnabled(boolean enabled) {
        LoginPreferredConfig.setPwdLoginEnabled(enabled);
    }

    @Override
    public void setFaceLoginEnabled(boolean enabled) {
        LoginPreferredConfig.setFaceLoginEnabled(enabled);
    }

    /**
     * These values are inputs to setLoginStyle only. They are not resource ids and never reach
     * setAppearance directly.
     */
    public static final int STYLE_DEFAULT = 0;
    public static final int STYLE_ORANGE = 1;
    public static final int STYLE_GRADUAL_ORANGE = 2;
    public static final int STYLE_D_ONE_KEY = 3;
    public static final int STYLE_P_ONE_KEY = 4;
    /**
     * Negative styles are ignored entirely, leaving the appearance unchanged. Every non-negative
     * value sets some appearance. Example: style 2 selects LoginStyleGeradualOrange, and style 1
     * selects LoginStyleOrange.
     */
    @Override
    public void setLoginStyle(int style) {
        if (style > -1) {
            switch (style) {
                case STYLE_D_ONE_KEY:
                    // The value passed to setAppearance is a style resource id, not one of the
                    // constants above.
                    LoginPreferredConfig.setAppearance(R.style.DOneKeyLoginStyle);
                    break;
                case STYLE_P_ONE_KEY:
                    LoginPreferredConfig.setAppearance(R.style.POneKeyLoginStyle);
                    break;
                case STYLE_GRADUAL_ORANGE:
                    LoginPreferredConfig.setAppearance(R.style.LoginStyleGeradualOrange);
                    break;
                case STYLE_ORANGE:
                    LoginPreferredConfig.setAppearance(R.style.LoginStyleOrange);
                    break;
                // Reached for STYLE_DEFAULT (0) and for any non-negative value without its own
                // case, such as 9. Both select OneLoginStyle.
                default:
                    LoginPreferredConfig.setAppearance(R.style.OneLoginStyle);
            }
        }
    }

    /**
     * The list is forwarded as given, so a null list or null entries from Law.create pass through
     * unfiltered.
     */
    @Override
    public void setLawList(List<Law> lawList) {
        LoginPreferredConfig.setLawList(lawList);
    }

    @Override
    public void setSafeModeEnabled(boolean enabled) {
        LoginPreferredConfig.setSafeModeEnabled(enabled);
    }

    @Override
    public void setDebugEnabled(boolean enabled) {
        LoginPreferredConfig.setDebugEnabled(enabled);
    }

    @Override
    public void setGuidePermissionsDelegate(LoginListeners.GuidePermissionsDelegate delegate) {
        // Delegates are stored in ListenerManager, not LoginPreferredConfig, just as
        // registerBaseActivityDelegate does.
        ListenerManager.setGuidePermissionsDelegate(delegate);
    }

    @Override
    public void setWebUrl(String webUrl) {
        LoginNetConstants.setWebUrl(webUrl);
    }

    @Override
    public void setRetryEnabled(boolean enabled) {
        LoginPreferredConfig.setRetryEnabled(enabled);
    }

    @Override
    public void setLogEnabled(boolean enabled) {
        LoginPreferredConfig.setLogEnabled(enabled);
    }

    @Override
    public void setCacheEnabled(boolean enabled) {
        LoginPreferredConfig.setCacheEnabled(enabled);
    }

    @Override
    public void setPrivacyUrl(String privacyUrl) {
        // The privacy URL goes to LoginPreferredConfig, while the base, H5 and web URLs go to
        // LoginNetConstants.
        LoginPreferredConfig.setPrivacyUrl(privacyUrl);
    }
}
