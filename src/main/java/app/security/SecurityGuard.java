/*
 * Keeps one shared instance that fetches a TokenProvider on first use and gives it a state
 * checker. getTokenValue reads tokens through that provider and returns an empty string until init
 * or ensureTokenProvider has set the provider. getUuid and getToken always return empty strings.
 */
package app.security;

import android.content.Context;

import app.core.StateChecker;

import com.didi.security.uuid.newtoken.TokenProvider;

public class SecurityGuard {
    public static final String WAF_BLOCK_CONFIG_KEY = "pub_tech_native_waf_block_501_bt";
    public TokenProvider tokenProvider;

    public static SecurityGuard getInstance() {
        return SingletonHolder2.getInstance();
    }

    public String getUuid() {
        return "";
    }

    public String getToken() {
        return "";
    }

    public static class SingletonHolder2 {
        /**
         * Built once, when the holder class is first loaded.
         */
        public static final SecurityGuard INSTANCE = new SecurityGuard();

        public static SecurityGuard getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Synchronized so that concurrent callers fetch the provider and register the checker only
     * once. If the fetch returns null, nothing is registered and the next call tries again.
     */
    public synchronized void ensureTokenProvider() {
        if (this.tokenProvider == null) {
            this.tokenProvider = TokenProvider.getInstance();
            if (this.tokenProvider != null) {
                registerCallback();
            }
        }
    }

    /**
     * Requires tokenProvider to be non-null, which ensureTokenProvider checks before calling it.
     */
    public final void registerCallback() {
        // This checker reports ready and enabled on every call, whatever the app's real state.
        this.tokenProvider.setStateChecker(new StateChecker() {
            @Override
            public boolean isReady() {
                return true;
            }

            @Override
            public boolean isEnabled() {
                return true;
            }
        });
    }

    public String getTokenValue() {
        return this.tokenProvider != null ? this.tokenProvider.getToken() : "";
    }

    public synchronized void init(Context context) {
        ensureTokenProvider();
    }
}
