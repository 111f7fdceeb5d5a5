/*
 * Declares the settings a host app applies to the login module: feature switches, country and
 * birth-year defaults, URLs, appearance, delegates and the agreement links shown to users. Law
 * describes one such link as a title, a color and a URL. LoginConfigApi forwards most setters to
 * LoginPreferredConfig, the server and web URLs to LoginNetConstants, and the delegates to
 * ListenerManager.
 */
package com.didi.unifylogin.api;

import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.unifylogin.listener.LoginListeners;

import java.util.List;
import java.util.Map;

public interface ILoginConfigApi {

    void registerBaseActivityDelegate(LoginListeners.LoginBaseActivityDelegate delegate);
    void setAccountSwitchEnabled(boolean enabled);
    void setDefaultCountryCode(String defaultCountryCode);
    void setPreferredItems(List<String> preferredItems);
    void setOneKeyEnabled(boolean enabled);
    void setBizId(int bizId);
    void reportOmegaParams(Map<String, Object> map);
    void setAutoLoginEnabled(boolean enabled);
    void setSmsLoginEnabled(boolean enabled);
    void setPreferredPair(String countryCode, int defaultBirthYear);
    void setPolicyEnabled(boolean enabled);
    void setBaseUrl(String baseUrl);
    void setH5Url(String h5Url);
    void setAppearance(int appearance);
    void setGuideEnabled(boolean enabled);
    void setPwdLoginEnabled(boolean enabled);
    void setFaceLoginEnabled(boolean enabled);
    /**
     * LoginConfigApi turns the style constants it defines into style resource ids and applies them
     * through the same appearance setting as setAppearance.
     */
    @Deprecated
    void setLoginStyle(int loginStyle);
    void setLawList(List<Law> lawList);
    void setSafeModeEnabled(boolean safeModeEnabled);
    void setDebugEnabled(boolean debugEnabled);
    void setGuidePermissionsDelegate(LoginListeners.GuidePermissionsDelegate delegate);
    void setWebUrl(String webUrl);
    void setRetryEnabled(boolean retryEnabled);
    void setLogEnabled(boolean logEnabled);
    void setCacheEnabled(boolean cacheEnabled);
    void setPrivacyUrl(String privacyUrl);

    /**
     * 协议类
     * */
    class Law {
        /**
         * The fields are public and writable, so the getters are not the only way to read or
         * change a Law.
         */
        public @NonNull String title;
        public @ColorInt int color;
        public @NonNull String url;

        /**
         * Returns null when the title or URL is null or empty, so results must be checked before
         * they go into a law list. The color is never checked.
         */
        @Nullable public static Law create(String title, @ColorInt int color, String url) {
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url)) {
                return null;
            }
            return new Law(title, color, url);
        }

        /**
         * Unlike create, the constructor checks nothing, so a null or empty title or URL gets
         * through here.
         */
        public Law(@NonNull String title, int color, @NonNull String url) {
            this.title = title;
            this.color = color;
            this.url = url;
        }

        public @NonNull String getUrl() {
            return url;
        }

        public @ColorInt int getColor() {
            return color;
        }

        public @NonNull String getTitle() {
            return title;
        }
    }
}
