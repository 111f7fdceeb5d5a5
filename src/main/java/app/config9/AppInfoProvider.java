/*
 * Supplies application identity and configuration through the AppInfo interface, registered under
 * that interface by the AliasInfo annotation. Most getters delegate to the static AppConfig or to
 * the device, business-switch, request-environment and tracker singletons. The version string and
 * two colors are computed on first use and kept in fields. The union-app checks compare the
 * running package name with two constants, and their result feeds the union flag and the
 * user-agent suffix.
 */
package app.config9;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.annotation.AliasInfo;
import app.config5.AppConfig;
import device.DeviceInfo;
import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.business.api.AppProvider;
import com.didi.sdk.business.api.BusinessSwitchHolder;
import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.business.api.Tracker;
import com.didi.sdk.util.SystemUtil;
import com.didi.sdk.tools.utils.TextUtil;
import com.peltelin.driver.R;
import com.peltelin.driver.app.HHDriverApplication;
import com.peltelin.driver.util.DeviceUtil;

@AliasInfo(AppInfo.class)
public class AppInfoProvider implements AppInfo {
    public static final String FIRST_UNION_PACKAGE = "com.peltelin.danlaile.driver";
    public static final String BIZ_APP_ID = "2010000001";
    public static final String SECOND_UNION_PACKAGE = "com.peltelin.youdichuzu.driver";
    /**
     * Zero marks a color as not yet loaded, so a resource whose value really is 0 is read again on
     * every call.
     */
    public int firstColor = 0;
    public int mainColor = 0;
    /**
     * Null until getVersionInfo first builds it; an empty string is treated the same way and
     * rebuilt.
     */
    public String versionInfo = null;

    @Override
    public String getBizType() {
        return AppConfig.getBizType();
    }

    @Override
    public String getOriginId() {
        return "";
    }

    @NonNull
    @Override
    public String getPackageName() {
        return DeviceInfo.getPackageName();
    }

    @Override
    public String getPlatformType() {
        return "2";
    }

    @Override
    public String getProductId() {
        return BusinessSwitchHolder.getInstance().getBusinessId();
    }

    @Override
    public String getTerminalId() {
        return "";
    }

    @Override
    public String getVersionCode() {
        // Concatenating with an empty string turns the numeric version code into text.
        return "" + SystemUtil.getVersionCode(AppProvider.getInstance().getAppContext());
    }

    @Override
    public String getVersionName() {
        return SystemUtil.getVersionName(AppProvider.getInstance().getAppContext());
    }

    @Override
    public boolean isDebuggable() {
        return HHDriverApplication.getInstance().isDebuggable();
    }

    @Override
    @Nullable
    public String getVersionInfo() {
        // After the first build, later calls return the cached string, so AppConfig changes made
        // afterwards are not reflected.
        if (TextUtil.isEmpty(versionInfo)) {
            // For example, version name 3.1 and code 31 produce a string starting "3.1(31)-".
            // Channel, build type and flavor follow, then labelled bizType, appId, companyId,
            // msgGateType and wxKey parts, all joined by hyphens.
            versionInfo = this.getVersionName() + "(" + this.getVersionCode() + ")-" + AppConfig.getDefaultMarketChannel() + '-' + AppConfig.getBuildType() + '-' + AppConfig.getFlavor() + '-' + "bizType(" + AppConfig.getBizType() + ")-" + "appId(" + AppConfig.getAppId() + ")-" + "companyId(" + AppConfig.getCompanyId() + ")-" + "msgGateType(" + AppConfig.getMsgGateAppType() + ")-" + "wxKey(" + AppConfig.getWechatId() + ")";
        }
        return versionInfo;
    }

    @NonNull
    @Override
    public String getAppKey() {
        return AppConfig.getAppKey();
    }

    @Override
    public int getAppType() {
        return AppConfig.getAppType();
    }

    @Override
    public int getAboutUsLogo() {
        return R.drawable.ic_about_us_logo;
    }

    @Override
    public String getPushKey() {
        return AppConfig.getPushKey();
    }

    @Override
    public String getMapKey() {
        return AppConfig.getMapKey();
    }

    @NonNull
    @Override
    public String getBrandName() {
        return AppConfig.getAppName();
    }

    @Override
    public boolean isBaseDriverPackage() {
        // Unlike the union checks, this reads the package name through the AppInfo singleton
        // rather than DeviceInfo, and compares it with a fixed literal.
        return "com.huaxiaozhu.driver".equals(AppInfo.getInstance().getPackageName());
    }

    @Override
    public boolean isSecondUnionPackage() {
        return SECOND_UNION_PACKAGE.equals(DeviceInfo.getPackageName());
    }

    @Override
    public String getScheme() {
        return AppConfig.getPageJumpUriScheme();
    }

    @Override
    public boolean isUnionApp() {
        // True when the package matches either union constant; getUnionAppFlag and getUserAgent
        // both depend on this result.
        return isFirstUnionPackage() || isSecondUnionPackage();
    }

    @Override
    public String getBusinessName() {
        return BusinessSwitchHolder.getInstance().getBusinessName();
    }

    @Override
    public String getWxKey() {
        return AppConfig.getWechatId();
    }

    @Override
    public String getChannel() {
        return AppConfig.getDefaultMarketChannel();
    }

    @Override
    public int getUnionAppFlag() {
        // Gives the union check as a numeric flag: 1 for a union package and 0 otherwise.
        return this.isUnionApp() ? 1 : 0;
    }

    @Override
    public String getUserAgentPrefix() {
        return "mvpdriver/Android";
    }

    @Override
    public boolean isFirstUnionPackage() {
        return FIRST_UNION_PACKAGE.equals(DeviceInfo.getPackageName());
    }

    @Override
    public int getClientTypeValue() {
        try {
            // getClientType here returns "5", so this yields 5. The catch returns 0 only when an
            // override supplies non-numeric text or null, since parseInt throws in both cases.
            return Integer.parseInt(this.getClientType());
        } catch (Exception ignore) {
            return 0;
        }
    }

    @Override
    public int getFirstColor() {
        if (firstColor == 0) {
            // The color is resolved from resources through the application context and then
            // cached.
            firstColor = AppProvider.getInstance().getAppContext().getResources().getColor(R.color.first_color);
        }
        return firstColor;
    }

    @Override
    public String getClientType() {
        return "5";
    }

    @Override
    public String getTraceId() {
        return Tracker.getInstance().getTraceId();
    }

    @Override
    public String getResourceAppId() {
        return AppProvider.getInstance().getAppContext().getString(R.string.APP_ID);
    }

    @DrawableRes
    @Override
    public int getLauncherIcon() {
        return R.drawable.ic_launcher;
    }

    @Override
    public int getMainColor() {
        // The same zero-sentinel caching as getFirstColor, applied to the main color resource.
        if (mainColor == 0) {
            mainColor = AppProvider.getInstance().getAppContext().getResources().getColor(R.color.main_color);
        }
        return mainColor;
    }

    @NonNull
    @Override
    public String getCompanyId() {
        return AppConfig.getCompanyId();
    }

    @Override
    public String getHost() {
        return RequestEnv.getInstance().getBaseUrl();
    }

    @Override
    public String getAppId() {
        return AppConfig.getAppId();
    }

    @NonNull
    @Override
    public String getAppName() {
        return AppConfig.getAppName();
    }

    @Override
    public String getUserAgent() {
        // For a union package, the result is the prefix, then the device user-agent details, then
        // "_union_app"; other packages get no suffix.
        String suffix = this.isUnionApp() ? "_union_app" : "";
        return this.getUserAgentPrefix() + DeviceUtil.getUserAgentInfo(AppProvider.getInstance().getAppContext()) + suffix;
    }

    @Override
    public String getBizAppId() {
        // The fixed business app id is returned only when AppConfig enables it; otherwise the
        // result is an empty string rather than null.
        return AppConfig.isBizAppIdEnabled() ? BIZ_APP_ID : "";
    }

    @Override
    public int getRoleType() {
        return AppConfig.getRoleType();
    }
}
