/*
 * Serves app-wide settings as computed properties, and every getter re-reads its source on each
 * access because nothing is cached. Runtime values from PassportAppInfo or BusinessInfo win when
 * present. Otherwise the getters fall back to string, boolean, integer or color resources read
 * through AppContextHolder.context, so that context must be set before any property is read. The
 * privacy agreement decides whether company and app name may come from passport data, and the
 * AsInt properties parse the string forms on demand.
 */
package app.config5

import android.text.TextUtils

import androidx.core.content.ContextCompat

import com.didi.sdk.business.api.BusinessInfo
import com.didi.sdk.business.api.WechatConfig
import com.didi.sdk.foundation.passport.PassportAppInfo
import com.didi.sdk.tools.utils.TextUtil
import dradarix.AppContextHolder
import com.peltelin.driver.R
import com.peltelin.driver.other.privacy.PrivacyConfig

public object AppConfig {
    /**
     * Used as a literal package name that isCurrentAppPackage compares against the running
     * package.
     */
    public const val KF_APP_NAME: String = "com.huaxiaozhu.driver"

    @JvmStatic
    public val hhCmi: String
        get() = AppContextHolder.context.getString(R.string.HH_CMI)

    /**
     * A passport bizType of 0 counts as unset. For example, 0 falls back to the BIZ_TYPE resource,
     * while 7 yields "7".
     */
    @JvmStatic
    public val bizType: String
        get() = if (PassportAppInfo.getInstance().bizType != 0
            && !TextUtils.isEmpty(PassportAppInfo.getInstance().bizType.toString())
        ) {
            PassportAppInfo.getInstance().bizType.toString()
        } else {
            AppContextHolder.context.getString(R.string.BIZ_TYPE)
        }

    /**
     * Parses with toInt on every read, so a non-numeric bizType throws NumberFormatException here
     * rather than returning a default.
     */
    @JvmStatic
    public val bizTypeAsInt: Int
        get() = bizType.toInt()

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so either case falls back to the APP_ID
     * resource.
     */
    @JvmStatic
    public val appId: String
        get() = if (!TextUtils.isEmpty(PassportAppInfo.getInstance().appId)) {
            PassportAppInfo.getInstance().appId
        } else {
            AppContextHolder.context.getString(R.string.APP_ID)
        }

    /**
     * Same parsing rule as bizTypeAsInt: a non-numeric appId throws instead of returning a
     * default.
     */
    @JvmStatic
    public val appIdAsInt: Int
        get() = appId.toInt()

    /**
     * Until the user has agreed to privacy terms, the COMPANY_ID resource is returned even when
     * passport already holds a company id.
     */
    @JvmStatic
    public val companyId: String
        get() = if (PrivacyConfig.getInstance().isAgreed && !TextUtils.isEmpty(
                PassportAppInfo.getInstance().companyId
            )
        ) {
            PassportAppInfo.getInstance().companyId
        } else {
            AppContextHolder.context.getString(R.string.COMPANY_ID)
        }

    @JvmStatic
    public val companyIdAsInt: Int
        get() = companyId.toInt()

    /**
     * Gated by the privacy agreement in the same way as companyId, falling back to the hh_app_name
     * resource.
     */
    @JvmStatic
    public val appName: String
        get() = if (PrivacyConfig.getInstance().isAgreed && !TextUtils.isEmpty(
                PassportAppInfo.getInstance().appName
            )
        ) {
            PassportAppInfo.getInstance().appName
        } else {
            AppContextHolder.context.getString(R.string.hh_app_name)
        }

    @JvmStatic
    public val flavor: String
        get() = AppContextHolder.context.getString(R.string.FLAVOR)

    @JvmStatic
    public val buildDate: String
        get() = AppContextHolder.context.getString(R.string.BUILD_DATE)

    @JvmStatic
    public val buildType: String
        get() = AppContextHolder.context.getString(R.string.BUILD_TYPE)

    @JvmStatic
    public val firstColor: String
        get() = AppContextHolder.context.getString(R.string.FIRST_COLOR)

    /**
     * Resolves the first_color color resource to an ARGB int. This is independent of firstColor,
     * which reads a separate string resource, so the two are not derived from each other.
     */
    @JvmStatic
    public val firstColorValue: Int
        get() = ContextCompat.getColor(AppContextHolder.context, R.color.first_color)

    @JvmStatic
    public val mainColor: String
        get() = AppContextHolder.context.getString(R.string.MAIN_COLOR)

    /**
     * Like firstColorValue, this reads a color resource and is not parsed from mainColor.
     */
    @JvmStatic
    public val mainColorValue: Int
        get() = ContextCompat.getColor(AppContextHolder.context, R.color.main_color)

    @JvmStatic
    public val customerServiceProtocolUrl: String
        get() = AppContextHolder.context.getString(R.string.CUSTOMER_SERVICE_PROTOCOL_URL)

    @JvmStatic
    public val defaultMarketChannel: String
        get() = AppContextHolder.context.getString(R.string.DEFAULT_MARKET_CHANNEL)

    @JvmStatic
    public val akeyLoginSecret: String
        get() = AppContextHolder.context.getString(R.string.AKEY_LOGIN_SECRET)

    @JvmStatic
    public val msgGateAppType: String
        get() = AppContextHolder.context.getString(R.string.MSG_GATE_APP_TYPE)

    /**
     * Parses the MSG_GATE_APP_TYPE string resource, so that resource must hold a decimal integer
     * or the read throws.
     */
    @JvmStatic
    public val msgGateAppTypeAsInt: Int
        get() = msgGateAppType.toInt()

    @JvmStatic
    public val locAppKey: String
        get() = AppContextHolder.context.getString(R.string.LOC_APP_KEY)

    @JvmStatic
    public val logRootDir: String
        get() = AppContextHolder.context.getString(R.string.LOG_ROOT_DIR)

    @JvmStatic
    public val extraLogRootDir: String
        get() = AppContextHolder.context.getString(R.string.EXTRA_LOG_ROOT_DIR)

    /**
     * True only when the installed package name exactly equals KF_APP_NAME.
     */
    @JvmStatic
    public val isCurrentAppPackage: Boolean
        get() = TextUtil.isEqual(AppContextHolder.context.packageName, KF_APP_NAME)

    @JvmStatic
    public val localChannelDir: String
        get() = AppContextHolder.context.getString(R.string.LOCAL_CHANNEL_DIR)

    /**
     * Returns an empty string rather than null when passport has no logo, so callers should check
     * for "" before loading an image.
     */
    @JvmStatic
    public val floatWindowLogo: String
        get() = if (!TextUtils.isEmpty(PassportAppInfo.getInstance().floatWindowLogo2X)) {
            PassportAppInfo.getInstance().floatWindowLogo2X
        } else {
            ""
        }

    /**
     * Follows the same empty-string fallback as floatWindowLogo.
     */
    @JvmStatic
    public val aboutUsIcon: String
        get() = if (!TextUtils.isEmpty(PassportAppInfo.getInstance().aboutUsIcon2X)) {
            PassportAppInfo.getInstance().aboutUsIcon2X
        } else {
            ""
        }

    @JvmStatic
    public val privacyPolicyProtocolUrl: String
        get() = AppContextHolder.context.getString(R.string.PRIVACY_POLICY_PROTOCOL_URL)

    @JvmStatic
    public val pageJumpUriScheme: String
        get() = AppContextHolder.context.getString(R.string.PAGE_JUMP_URI_SCHEME)

    @JvmStatic
    public val pageJumpUriSchemeInternal: String
        get() = AppContextHolder.context.getString(R.string.PAGE_JUMP_URI_SCHEME_INTERNAL)

    @JvmStatic
    public val driverPrivacyWebUrl: String
        get() = AppContextHolder.context.getString(R.string.driver_privacy_web_url)

    /**
     * Read from a boolean resource, so its value is fixed per build rather than per user.
     */
    @JvmStatic
    public val isDebug: Boolean
        get() = AppContextHolder.context.resources.getBoolean(R.bool.IS_DEBUG)

    @JvmStatic
    public val privacyProtocolUrl: String
        get() = AppContextHolder.context.getString(R.string.PRIVACY_PROTOCOL_URL)

    /**
     * The login-info id is used only when WechatConfig is enabled and the id is non-empty. Every
     * other case returns the WECHAT_ID resource.
     */
    @JvmStatic
    public val wechatId: String
        get() = if (WechatConfig.isEnabled()) {
            if (!TextUtils.isEmpty(BusinessInfo.getInstance().loginInfo.wechatId)) {
                BusinessInfo.getInstance().loginInfo.wechatId
            } else {
                AppContextHolder.context.getString(R.string.WECHAT_ID)
            }
        } else {
            AppContextHolder.context.getString(R.string.WECHAT_ID)
        }

    @JvmStatic
    public val appKey: String
        get() = AppContextHolder.context.getString(R.string.APP_KEY)

    @JvmStatic
    public val pushKey: String
        get() = AppContextHolder.context.getString(R.string.PUSH_KEY)

    @JvmStatic
    public val mapKey: String
        get() = AppContextHolder.context.getString(R.string.MAP_KEY)

    /**
     * Read directly as an integer resource, unlike the AsInt properties, which parse strings.
     */
    @JvmStatic
    public val appType: Int
        get() = AppContextHolder.context.resources.getInteger(R.integer.APP_TYPE)

    @JvmStatic
    public val roleType: Int
        get() = AppContextHolder.context.resources.getInteger(R.integer.ROLE_TYPE)

    @JvmStatic
    public val isBizAppIdEnabled: Boolean
        get() = AppContextHolder.context.resources.getBoolean(R.bool.BIZ_APP_ID_ENABLED)
}
