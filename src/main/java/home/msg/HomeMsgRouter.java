/*
 * Turns a home message into a navigation action. dispatchAction picks a URL and portal type from
 * the action button (type 1), the bottom link (type 2) or the message itself (type 3). A non-empty
 * URL is opened as a deep link or web page; otherwise dispatchPortal switches on the portal type
 * to open a screen, clear the notifier cache, pass the extend value on, or open an order. The
 * message's mExtendValue is read as JSON twice: once as an order description and once for a
 * showTitleBar flag. Web pages always open with the application context, not the caller's.
 */
package home.msg;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.didi.sdk.business.api.AppProvider;
import com.didi.sdk.business.api.BusinessSwitchHolder;
import com.didi.sdk.business.api.DeepLinkRouter;
import com.didi.sdk.business.api.ExtendValueRouter;
import com.didi.sdk.business.api.Logger2;
import com.didi.sdk.business.api.ProfileProvider;
import com.didi.sdk.business.api.UrlRouter;
import com.didi.sdk.business.api.WebOptions;
import com.didi.sdk.business.core.msg.R;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.business.core.msg.msgbox.MsgBoxActivity;
import com.didi.sdk.tools.utils.TextUtil;
import com.didichuxing.foundation.util.TextHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import notifier.NotifierInternal;

import app.serving.DelegatingServingFacade;

import profile.ProfileLauncher;

public final class HomeMsgRouter {

    public static final String KEY_TYPE = "type";
    public static final String KEY_OID = "oid";


    public static final int PORTAL_TYPE_1 = 1;
    public static final int PORTAL_TYPE_3 = 3;
    public static final int PORTAL_TYPE_4 = 4;
    public static final int PORTAL_TYPE_6 = 6;
    public static final int PORTAL_TYPE_7 = 7;
    public static final int PORTAL_TYPE_8 = 8;
    public static final int PORTAL_TYPE_9 = 9;
    public static final int PORTAL_TYPE_10 = 10;
    public static final int PORTAL_TYPE_11 = 11;
    public static final int PORTAL_TYPE_13 = 13;
    public static final int PORTAL_TYPE_14 = 14;
    /**
     * Portal value routed to handleOrderJump, which reads the order from the extend value JSON.
     */
    public static final int PORTAL_ORDER = 99;
    public static final int PORTAL_EXTEND_1001 = 1001;
    public static final int PORTAL_WEB_URL = 16;
    public static final int PORTAL_ACCOUNT = 15;
    /**
     * Same value as PORTAL_EXTEND_1001, so either name selects the extend-value case.
     */
    public static final int PORTAL_TYPE_1001 = 1001;
    public static final int PORTAL_DEEP_LINK = 18;
    public static final int TYPE_LINK = 1;
    public static final int TYPE_FIVE = 5;
    public static final int TYPE_TWO = 2;
    /**
     * Alias of TYPE_TWO; dispatchAction switches on this name for the bottom-link case.
     */
    public static final int TYPE_TWO_ALT = TYPE_TWO;
    public static final int TYPE_THREE = 3;
    /**
     * Equal to TYPE_LINK, so it selects the action-button case too.
     */
    public static final int TYPE_ONE = 1;
    public static final int TYPE_ZERO = 0;

    /**
     * Returns when the message or context is null, and any portal type without a case here, such
     * as 0 from a missing button, does nothing.
     */
    public static void dispatchPortal(Context context, int portalType, HomeMsg msgEntity) {
        if (msgEntity == null || context == null) {
            return;
        }

        switch (portalType) {
            // URL
            case PORTAL_WEB_URL:
                // Passes 16 as the type, so openUrl takes its branch that appends a phone-derived
                // query.
                openUrl(msgEntity.mPortalUrl, portalType, msgEntity);
                break;
            case PORTAL_ACCOUNT:
                NotifierInternal.getNotifier().clearCache();
                break;
            // 扩展字段
            case PORTAL_EXTEND_1001:
                handleExtendValue(msgEntity);
                break;
            case PORTAL_ORDER:
                handleOrderJump(context, msgEntity);
                break;
            case PORTAL_TYPE_7:
                ProfileLauncher.getInstance().openProfile(context);
                break;
            case PORTAL_TYPE_8:
                openMsgBox(context, msgEntity.mMsgId);
                break;
            case PORTAL_TYPE_11:
                openModifyPersonInfo(context);
                break;
            default:
                break;
        }
    }

    /**
     * Button and bottom types replace the message's portal type; if that part is absent the type
     * becomes 0, so with no URL nothing happens. Example: type 1 with a button URL and button type
     * 18 opens a deep link, while an empty button URL with button type 7 opens the profile.
     */
    public static void dispatchAction(Context context, HomeMsg entity, int type) {
        if (entity == null) {
            return;
        }
        String url = "";
        int portalType = entity.mPortalType;
        switch (type) {
            case TYPE_LINK:
                if (entity.mActionButton != null && !TextUtil.isEmpty(entity.mActionButton.mUrl)) {
                    url = entity.mActionButton.mUrl;
                }
                if (entity.mActionButton != null) {
                    portalType = entity.mActionButton.mType;
                } else {
                    portalType = 0;
                }
                break;
            case TYPE_TWO_ALT:
                if (entity.mBottom != null && !TextUtil.isEmpty(entity.mBottom.mUrl)) {
                    url = entity.mBottom.mUrl;
                }
                if (entity.mBottom != null) {
                    portalType = entity.mBottom.mType;
                } else {
                    portalType = 0;
                }
                break;
            // Keeps the message's own portal type and falls through to the default break.
            case TYPE_THREE:
                url = entity.mPortalUrl;
            default:
                break;
        }
        // A URL always wins over the portal switch; only when none was found is the portal type
        // dispatched.
        if (!TextUtils.isEmpty(url)) {
            if (portalType == PORTAL_DEEP_LINK) {
                DeepLinkRouter.getInstance().openDeepLink(Uri.parse(url));
            } else {
                openUrl(url, portalType, entity);
            }
        } else {
            dispatchPortal(context, portalType, entity);
        }
    }

    public static void openModifyPersonInfo(Context context) {
        if (context == null) {
            return;
        }
        UrlRouter.getInstance().openUrl(context, ProfileProvider.getInstance().getUrlConfig().getPersonInfoUrl(),
                context.getString(R.string.hh_msg_modify_person_info));
    }

    /**
     * The message id reaches the message box screen under the extra "idx".
     */
    public static void openMsgBox(Context context, String id) {
        if (context == null) {
            return;
        }
        Intent it = new Intent(context, MsgBoxActivity.class);
        it.putExtra("idx", id);
        context.startActivity(it);
    }

    /**
     * The message must be non-null; its raw extend value string is passed on unparsed.
     */
    public static void handleExtendValue(HomeMsg entity) {
        ExtendValueRouter.getInstance().handle(entity.mExtendValue);
    }

    public static void handleOrderJump(Context context, HomeMsg entity) {
        try {

            Gson gson = new Gson();

            // Any parse failure, including malformed JSON, is swallowed by the catch below, so a
            // bad extend value opens nothing.
            HomeMsg.ExtendValue extendValue = gson.fromJson(entity.mExtendValue, HomeMsg.ExtendValue.class);
            if (extendValue != null && extendValue.isValid()) {
                openOrderDetail(context, extendValue.orderId, extendValue.travelId, extendValue.jumpType);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * An empty URL returns at once. Every type except 16 gets the message title and the title bar
     * setting from isShowTitleBar; type 16 instead gets the query "t=" plus the upper-cased digest
     * of the stored phone, or no query when the phone is empty.
     */
    public static void openUrl(String portUrl, int portType, HomeMsg msg) {
        if (TextUtil.isEmpty(portUrl)) {
            return;
        }
        String url = portUrl;
        if (16 != portType) {
            UrlRouter.getInstance().openWebPage(
                    AppProvider.getInstance().getAppContext(),
                    url,
                    new WebOptions.Config.Builder()
                            .setTitle(msg.mTitle)
                            .setShowTitleBar(isShowTitleBar(msg))
                            .build());
        } else {
            String phone = BusinessSwitchHolder.getInstance().getPhone();
            UrlRouter.getInstance().openWebPage(
                    AppProvider.getInstance().getAppContext(),
                    url,
                    new WebOptions.Config.Builder()
                            .setTitle(msg.mTitle)
                            .setQuery(!TextUtils.isEmpty(phone) ? "t=" + TextHelper.digest(phone).toUpperCase() : null)
                            .build());
        }

    }

    /**
     * Opens the order only when the order id is non-empty; the travel id is passed along as given.
     */
    public static void openOrderDetail(Context context, String orderId, String travelId, int jumpDetailType) {
        if (!TextUtil.isEmpty(orderId)) {
            DelegatingServingFacade.getInstance().getController().openOrder(orderId, travelId, true, null);
        }
    }


    /**
     * Defaults to showing the bar. Only an extend value like {"showTitleBar":0} hides it;
     * {"showTitleBar":2} shows it, and a missing key, non-object JSON or null extend value throws
     * inside the try, is logged, and leaves the default true.
     */
    public static boolean isShowTitleBar(HomeMsg msg) {
        boolean isShow = true;
        try {
            String pattern = "showTitleBar";
            JsonParser parser = new JsonParser();
            JsonObject jsonObject = parser.parse(msg.mExtendValue).getAsJsonObject();
            int showTitle = jsonObject.get(pattern).getAsInt();
            boolean isNotShow = showTitle == 0;
            isShow = !isNotShow;
        } catch (Throwable ignored) {
            Logger2.getInstance().warn("Failed to isShowH5TitleBar");
        }
        return isShow;
    }
}
