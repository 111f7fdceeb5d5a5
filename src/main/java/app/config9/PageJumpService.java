/*
 * Routes page jumps inside the driver app. It builds scheme URIs from a path and an optional
 * Bundle, and opens a URI either through the native DriverRouter or, for other type codes, through
 * the web UrlRouter with a title. String URIs are parsed before native routing, and exceptions
 * from parsing or routing are logged instead of thrown. Scheme strings come from AppConfig, while
 * privacy checks and native-URI detection are delegated to PrivacyProtocolManager and
 * DriverRouter.
 */
package app.config9;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.business.api.AppProvider;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.PageJumper;
import com.didi.sdk.business.api.UrlRouter;
import com.peltelin.driver.DriverRouter;
import com.peltelin.driver.other.privacy.PrivacyProtocolManager;
import app.annotation.AliasInfo;
import app.config5.AppConfig;

/**
 * 外部页面跳转服务
 */
@AliasInfo(PageJumper.class)
public class PageJumpService implements PageJumper {

    /**
     * TYPE_SCHEME and TYPE_NATIVE share the value 1, so either one passes the native check in the
     * openUri overloads.
     */
    public static final int TYPE_SCHEME = 1;
    public static final int TYPE_NATIVE = 1;
    public static final int TYPE_H5 = 2;

    @Override
    public String buildPageUri(String pathName) {
        // With null params the result is just scheme, "://" and the path, with no query.
        return buildUri(getDefaultScheme(), pathName, null);
    }

    @Override
    public String buildUri(@Nullable String scheme, String pagePath, @Nullable Bundle params) {
        // A null scheme falls back to the default scheme; params are appended as query parameters.
        String schemeStr = scheme == null ? getDefaultScheme() : scheme;
        String base = schemeStr + "://" + pagePath;
        if (params == null || params.isEmpty()) {
            return base;
        }
        Uri.Builder builder = Uri.parse(base).buildUpon();
        for (String key : params.keySet()) {
            Object value = params.get(key);
            // Null values are skipped, and other values become text through String.valueOf, so an
            // Integer 5 is written as "5".
            if (value != null) {
                builder.appendQueryParameter(key, String.valueOf(value));
            }
        }
        return builder.build().toString();
    }

    @NonNull
    @Override
    public String getDefaultScheme() {
        return AppConfig.getPageJumpUriScheme();
    }

    @NonNull
    @Override
    public String getInternalScheme() {
        return AppConfig.getPageJumpUriSchemeInternal();
    }

    @Override
    public void openUri(String uri) {
        try {
            // Both parsing and native routing happen inside the try, so any failure is logged with
            // the URI and the caller sees no exception.
            openUri(Uri.parse(uri));
        } catch (Exception e) {
            Logger2.getInstance().error("PageJumpService", "Failed to jump " + uri, e);
        }
    }

    @Override
    public void openUri(Uri uri) {
        DriverRouter.getInstance().openUri(uri);
    }

    @Override
    public void openUri(String uri, int uriType, @Nullable String h5Title) {
        // Only type 1 goes to the native router; 2 or any other value opens as a web page using
        // the app context and title.
        if (uriType == TYPE_NATIVE) {
            openUri(uri);
        } else {
            UrlRouter.getInstance().openUrl(AppProvider.getInstance().getAppContext(), uri, h5Title);
        }
    }

    @Override
    public void openUri(Uri uri, int uriType, @Nullable String h5Title) {
        if (uriType == TYPE_NATIVE) {
            openUri(uri);
        } else {
            // String.valueOf turns a null Uri into the text "null" rather than throwing.
            UrlRouter.getInstance().openUrl(AppProvider.getInstance().getAppContext(), String.valueOf(uri), h5Title);
        }
    }

    /**
     * 隐私处理
     */
    @Override
    public void handlePrivacy(Context context) {
        PrivacyProtocolManager.INSTANCE.checkPrivacy(context);
    }

    /**
     * 判断是否为司机端的scheme
     */
    @Override
    public boolean isDriverScheme(String uriScheme) {
        if (uriScheme == null) return false;
        // Case-sensitive prefix match, so any scheme that begins with one of these four values
        // counts as a driver scheme.
        return uriScheme.startsWith("kfhxzdriver") || uriScheme.startsWith("kfinternaldriver")
                || uriScheme.startsWith("hhmvpdriver") || uriScheme.startsWith("hhinternaldriver");
    }

    /**
     * 是否为Native Uri
     */
    @Override
    public boolean isNativeUri(Uri uri) {
        // A URI counts as native exactly when DriverRouter reports it can open it.
        return DriverRouter.getInstance().canOpen(uri);
    }
}
