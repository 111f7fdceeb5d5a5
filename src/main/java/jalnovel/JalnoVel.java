/*
 * Keeps the SDK's process-wide session state in static fields and carries a collection session's
 * end result back to the host. A session is set up through the setters (context, param, tokens,
 * server URLs, callbacks). At the end, reportToServer closes the process controller, finishes the
 * log service, shows a success toast and sends tracking events, then calls notifyCallback.
 * notifyCallback lets an installed OrangeViewDelegate intercept before finishResult runs.
 * finishResult runs the queued callbacks, flushes logs, clears per-session fields and posts a
 * CollectResult to the result callback; logging goes through one lazily created LogUploader, and
 * localized strings through a cached locale-specific context.
 */
package jalnovel;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.didi.safety.onesdk.BIZ_TYPE;
import com.didi.safety.onesdk.CollectResult;
import com.didi.safety.onesdk.OneSdkParam;
import com.didi.safety.onesdk.R;
import com.didi.safety.onesdk.biometric.AUTHENTICATION_TYPE;
import com.didi.safety.onesdk.business.BuryPoint;
import com.didi.safety.onesdk.business.BusinessCallback;
import com.didi.safety.onesdk.report.OneSDKLogBeanForcarface;
import com.didi.safety.onesdk.report.OnesdkLogBean;
import com.didi.sdk.util.ToastHelper;
import com.didichuxing.dfbasesdk.logupload2.LogUploader;
import com.didichuxing.omega.sdk.Omega;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import base.ConfigStore;
import base.ProcessController;
import base.ReceiverRegistry;
import base.ResourceManager;
import base.SharedPrefs;
import dradarix.AppContextHolder;

import env.ContextConfig;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import device.DeviceInfo;

import page.PageEvent;
import page.PendingCallback;
import page.ResultCallback;

import params.CommonParams;

import thread.Handlers;

import listener.StatusListener;

public class JalnoVel {

    /**
     * Builds the common parameter string with CommonParams.build(true) and URL-encodes it as
     * UTF-8. On any throwable it records the message through a new BuryPoint and returns that
     * message in place of the encoded string.
     */
    public static String getEncodedParams() {
        try {
            String commonArgs = CommonParams.build(true);
            return URLEncoder.encode(commonArgs, "UTF-8");
        } catch (Throwable e) {
            getBuryPoint().trackError(e.getMessage());
            return e.getMessage();
        }
    }

    /**
     * Starts at -1. buildTrackParams adds it as alive_plan for the two face biz types, and
     * finishResult sets source "1" only when both this and livenessMode equal 6.
     */
    public static int aliveType = -1;
    /**
     * When true, finishResult sends any non-success result code through BuryPoint.C1.
     */
    public static boolean checkOneId;
    public static JSONObject extraJson;

    /**
     * Shared Gson instance that accepts NaN and Infinity, leaves HTML characters unescaped and
     * pretty-prints; used in the debug branches of the log report methods.
     */
    public static Gson gson = new GsonBuilder()
            .serializeSpecialFloatingPointValues()
            .disableHtmlEscaping()
            .setPrettyPrinting()
            .create();

    public static OneSdkParam param;
    public static String sdkVersion;
    public static String bizName;
    public static String sessionToken;
    public static String accessToken = null;
    public static String serverUrl;
    public static String processType;
    public static String extraText;
    public static String extraLabel;
    public static int livenessMode;
    public static boolean toastSilenced;
    public static boolean cacheEnabled = true;
    public static OrangeViewDelegate orangeViewDelegate;
    public static ResultCallback resultCallback;
    public static BusinessCallback businessCallback;
    public static AUTHENTICATION_TYPE authenticationType = AUTHENTICATION_TYPE.BIOMETRIC;
    /**
     * finishResult resets this to false; isReady needs it true in addition to isInitialized.
     */
    public static AtomicBoolean initInProgress = new AtomicBoolean(false);
    /**
     * Plain ArrayList with no locking; finishResult runs its entries in order and then clears it.
     */
    public static List<PendingCallback> pendingCallbacks = new ArrayList<>();


    public static void setDebugLog(boolean debugLog) {
        JalnoVel.debugLog = debugLog;
    }

    public static void setParam(OneSdkParam param) {
        JalnoVel.param = param;
    }

    public static void setBizName(String bizName) {
        JalnoVel.bizName = bizName;
    }

    public static void setLivenessMode(int livenessMode) {
        JalnoVel.livenessMode = livenessMode;
    }


    public static void setAccessToken(String accessToken) {
        JalnoVel.accessToken = accessToken;
    }


    /**
     * 日志上报
     */
    public static void reportLog(OnesdkLogBean reportEvent) {
        reportLogTo(null, reportEvent);
    }

    /**
     * 日志上报
     */
    public static void reportLogTo(String eventTag, final OnesdkLogBean reportEvent) {
        // Stamped on every bean just before upload, replacing any value set by the caller.
        reportEvent.client_timestamp = System.currentTimeMillis();
        if (DeviceInfo.isDebug(getAppContext())) {
            StringBuilder sb = new StringBuilder();
            sb.append("\n--------").append(reportEvent.eventid).append("-------------------------------------------");
            gson.toJson(reportEvent);
        }

        // A null or empty tag goes through the uploader's default report; otherwise reportTo sends
        // the bean under that tag, with null as the third argument.
        if (TextUtils.isEmpty(eventTag)) {
            getLogUploader().report(reportEvent);
        } else {
            getLogUploader().reportTo(reportEvent, eventTag, null);
        }
    }



    /**
     * Same flow as reportLogTo with no tag, for the car-face log bean type.
     */
    public static void reportForcarfaceLog(OneSDKLogBeanForcarface logBeanForcarface) {
        logBeanForcarface.client_timestamp = System.currentTimeMillis();
        if (DeviceInfo.isDebug(getAppContext())) {
            StringBuilder sb = new StringBuilder();
            sb.append("\n--------").append(logBeanForcarface.eventid).append("-------------------------------------------");
            gson.toJson(logBeanForcarface);
        }
        getLogUploader().report(logBeanForcarface);
    }

    public static Context applicationContext;

    /**
     * Keeps the application context rather than the passed one, so an Activity passed in is not
     * held by this static field. The field is assigned before the holder, device info and
     * receivers are set up.
     */
    public static void initContext(Context context) {
        applicationContext = context.getApplicationContext();
        //sdk保存一份 ApplicationContext
        AppContextHolder.initialize(context);
        //获取一些通用信息
        DeviceInfo.start(context);
        //初始化，注册receiver
        ReceiverRegistry.register();
    }


    /**
     * volatile so the double-checked creation in getPreferences publishes a fully built instance.
     */
    public static volatile SharedPrefs prefs;

    /**
     * When the param has a non-empty locale, the string is read from a context built once with
     * that locale and cached in localeContext until finishResult clears it. Any throwable while
     * building or reading drops to the default resources. For example, with a locale set, the
     * first call copies the current Configuration, sets the locale and creates the context; later
     * calls reuse it.
     */
    public static String getLocalizedString(@StringRes int resInt) {
        if (param != null && !TextUtils.isEmpty(param.locale)) {
            try {
                if (localeContext == null) {
                    Configuration configuration = new Configuration(applicationContext.getResources().getConfiguration());
                    configuration.setLocale(LocaleHelper.toLocale(getParam().locale));
                    localeContext = applicationContext.createConfigurationContext(configuration);
                }
                return (localeContext != null ? localeContext : getAppContext()).getResources().getString(resInt);
            } catch (Throwable t) {
            }
        }
        return getAppContext().getResources().getString(resInt);
    }


    public static void dispatchResult(PageEvent pageEvent, JSONObject extra) {
        finishResult(pageEvent, extra);
    }

    public static boolean isDebugLog() {
        return debugLog;
    }

    public static String getBizName() {
        return bizName;
    }

    /**
     * Needs both the context and the business callback. finishResult nulls businessCallback, so
     * this turns false after each session until setBusinessCallback is called again.
     */
    public static boolean isInitialized() {
        return applicationContext != null && businessCallback != null;
    }

    public static void setOrangeViewDelegate(OrangeViewDelegate delegate) {
        orangeViewDelegate = delegate;
    }


    /**
     * Replaces the delegate and returns the new value. notifyCallback's runnable passes null here
     * to detach the delegate before dispatching.
     */
    public static OrangeViewDelegate attachInterceptor(OrangeViewDelegate delegate) {
        JalnoVel.orangeViewDelegate = delegate;
        return orangeViewDelegate;
    }


    public static void setSdkVersion(String sdkVersion) {
        JalnoVel.sdkVersion = sdkVersion;
    }

    public static String getSessionToken() {
        return sessionToken;
    }

    public static String buildUrl(String add) {
        if(TextUtils.isEmpty(add))
            return null;

        String url = ('/' == add.charAt(0)) ?
                getBaseUrl()
                + add.substring(1)
                :
                getBaseUrl() + add;

        return url;
    }

    public static JSONObject getExtraJson() {
        return extraJson;
    }

    /**
     * A null or empty serverUrl falls back to the built-in default address.
     */
    public static String getBaseUrl() {
        return TextUtils.isEmpty(serverUrl) ? "https://api.service.example/" : serverUrl;
    }

    public static LogService getLogService() {
        return LogService.getInstance();
    }

    /**
     * Starts with a fixed channel of "1", then adds param and device fields, and copies the
     * caller's entries last so they override keys of the same name. A throwable at any step is
     * swallowed and the map is returned as filled so far.
     */
    public static Map<String, Object> buildTrackParams(Map<String, Object> params) {
        Map<String, Object> result = new HashMap<>();
        result.put("channel", "1");
        try {
            result.put("sdk_version", getBizName());
            if (getParam() != null) {
                result.put("biz_code", getParam().bizCode);
                result.put("biz_type", getParam().bizType.ordinal());
                result.put("oneid", getParam().oneId);
                if (getParam().bizType == BIZ_TYPE.TYPE_FACE || getParam().bizType == BIZ_TYPE.TYPE_GLOBAL_FACE) {
                    result.put("alive_plan", aliveType);
                }
            }
            // With no app context, the no-argument DeviceInfo variants supply the app version and
            // package name.
            if (getAppContext() != null) {
                result.put("model", DeviceInfo.getDeviceModel());
                result.put("brand", DeviceInfo.getBrand());
                result.put("os_version", DeviceInfo.getOsVersion());
                result.put("app_version", DeviceInfo.getAppVersion(getAppContext()));
                result.put("package_name", DeviceInfo.getPackageName(getAppContext()));
            } else {
                result.put("model", DeviceInfo.getDeviceModel());
                result.put("brand", DeviceInfo.getBrand());
                result.put("os_version", DeviceInfo.getOsVersion());
                result.put("app_version", DeviceInfo.getAppVersion());
                result.put("package_name", DeviceInfo.getPackageName());
            }
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    result.put(entry.getKey(), entry.getValue());
                }
            }
        } catch (Throwable t) {

        }
        return result;
    }

    public static Context getAppContext() {
        return applicationContext;
    }


    /**
     * Double-checked lazy creation of the "jalnovel_sp" store under the class lock. The first call
     * captures whatever getAppContext returns at that moment, so initContext needs to run before
     * it.
     */
    public static SharedPrefs getPreferences() {
        if (prefs == null) {
            synchronized (JalnoVel.class) {
                if (prefs == null) {
                    prefs = new SharedPrefs(getAppContext(), "jalnovel_sp");
                }
            }
        }
        return prefs;
    }

    public static void setResultCallback(ResultCallback callback) {
        JalnoVel.resultCallback = callback;
    }


    public static String customBaseUrl;


    public static void setCustomBaseUrl(String customBaseUrl) {
        if(!TextUtils.isEmpty(customBaseUrl) && '/' != customBaseUrl.charAt(customBaseUrl.length() - 1))
            JalnoVel.customBaseUrl = customBaseUrl + "/";
        else
            JalnoVel.customBaseUrl = customBaseUrl;

    }

    // 如果customBaseUrl为空 返回domainUrl
    public static String getCustomOrDefaultUrl() {
        return TextUtils.isEmpty(customBaseUrl) ? getBaseUrl() : customBaseUrl;
    }

    /**
     * Same as reportToServer with no extra JSON.
     */
    public static void reportResult(PageEvent pageEvent) {
        reportToServer(pageEvent, null);
    }


    /**
     * Builds a new BuryPoint on every call from the current param's oneId, token, bizCode and card
     * list. With no param, the builder fields keep their defaults.
     */
    public static BuryPoint getBuryPoint() {
        BuryPoint.Builder builder = new BuryPoint.Builder();
        if (param != null) {
            builder.oneId = param.oneId;
            builder.token = param.token;
            builder.bizCode = param.bizCode;
            builder.cardArray = param.cardArray;
        }

        return new BuryPoint(builder);

    }

    public static BusinessCallback getBusinessCallback() {
        return businessCallback;
    }


    public static volatile LogUploader logUploader;

    /**
     * Creates the shared LogUploader on first use under the class lock, with a null constructor
     * argument. setSessionToken later gives it the token and cache setting.
     */
    public static LogUploader getLogUploader() {
        if (logUploader == null) {
            synchronized (JalnoVel.class) {
                if (logUploader == null) {
                    logUploader = new LogUploader(null);
                }
            }
        }
        return logUploader;
    }

    public static String getSdkVersion() {
        return sdkVersion;
    }

    /**
     * 自定义服务地址
     */
    public static void setServerUrl(String serverUrl) {
        if(!TextUtils.isEmpty(serverUrl) && '/' != serverUrl.charAt(serverUrl.length() - 1))
            JalnoVel.serverUrl = serverUrl + "/";
        else
            JalnoVel.serverUrl = serverUrl;

    }

    public static void setToastSilenced(boolean toastSilenced) {
        JalnoVel.toastSilenced = toastSilenced;
    }

    /**
     * Codes 100009 and 100023 are replaced by BIOMETRIC_FALLBACK's code and message, and the
     * stored "biometric_info" entry is removed. Any other code passes through with the event
     * message as the token. An empty processType is reported as "0".
     */
    public static CollectResult buildCollectResult(PageEvent pageEvent, JSONObject extra) {

        String bizToken = pageEvent.message;
        int bizCode = pageEvent.code;

        if (100009 == bizCode || 100023 == bizCode) {
            getPreferences().remove("biometric_info").apply();
            bizCode = PageEvent.BIOMETRIC_FALLBACK.code;
            bizToken = PageEvent.BIOMETRIC_FALLBACK.message;
        }

        CollectResult collectResult = new CollectResult(bizCode, bizToken, extra);
        collectResult.processType = TextUtils.isEmpty(processType) ? "0" : processType;
        collectResult.authenticationType = authenticationType;
        return collectResult;
    }

    public static String getAccessToken() {
        return accessToken;
    }

    public static void setCheckOneId(boolean checkOneId) {
        JalnoVel.checkOneId = checkOneId;
    }

    public static void setExtraJson(JSONObject extraJson) {
        JalnoVel.extraJson = extraJson;
    }

    /**
     * True only while the context and business callback are set and initInProgress is true.
     */
    public static boolean isReady() {
        return isInitialized() && JalnoVel.initInProgress.get();
    }

    public static AUTHENTICATION_TYPE getAuthenticationType() {
        return authenticationType;
    }

    /**
     * With no LogService instance, the listener receives SERVICE_UNAVAILABLE and nothing is
     * uploaded, so the listener must be non-null on that path.
     */
    public static void uploadBytes(byte[] uploaderId, int index, String callId, StatusListener listener) {
        if (getLogService() == null) {
            listener.onStatus(PageEvent.SERVICE_UNAVAILABLE);
            return;
        }
        getLogService().upload(uploaderId, index, callId, listener);
    }

    /**
     * With no delegate, the result is finished at once. With one, the delegate receives the event,
     * the extra JSON and a runnable. The result is delivered only when the delegate runs that
     * runnable, which first detaches the delegate and then reaches finishResult through
     * dispatchResult.
     */
    public static void notifyCallback(final PageEvent pageEvent, final JSONObject extra) {
        if (null == orangeViewDelegate)
            finishResult(pageEvent, extra);
        else {

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    attachInterceptor(null);
                    dispatchResult(pageEvent, extra);
                }
            };

            orangeViewDelegate.intercept(pageEvent, extra, runnable);
        }
    }

    public static void setAuthenticationType(AUTHENTICATION_TYPE authenticationType) {
        JalnoVel.authenticationType = authenticationType;
    }

    public static int getLivenessMode() {
        return livenessMode;
    }

    public static OneSdkParam getParam() {
        return param;
    }

    public static OneSdkParam getCurrentParam() {
        return param;
    }

    public static void initModule() {
        CommonParams.init(applicationContext);
    }

    public static void setProcessType(String processType) {
        JalnoVel.processType = processType;
    }

    public static void finishResult(final PageEvent pageEvent, final JSONObject extra) {
        // Only non-success codes are reported here, and only when checkOneId is set.
        if (checkOneId && (PageEvent.SUCCESS.code != pageEvent.code)) {
            getBuryPoint().C1(pageEvent.code);
        }

        // 重置是否初始化成功的标志 及 回调
        initInProgress.getAndSet(false);
        // 发送等待回调
        if (!pendingCallbacks.isEmpty()) {
            // Callbacks run in list order on the caller's thread. They must not add to
            // pendingCallbacks while running, since the ArrayList iterator is fail-fast.
            Iterator<PendingCallback> iterator = pendingCallbacks.iterator();
            while (iterator.hasNext()) {
                iterator.next().call();
            }
            pendingCallbacks.clear();
        }

        initInProgress.getAndSet(false);
        // 发送等待回调
        if (!pendingCallbacks.isEmpty()) {
            Iterator<PendingCallback> iterator = pendingCallbacks.iterator();
            while (iterator.hasNext()) {
                iterator.next().call();
            }
            pendingCallbacks.clear();
        }

        //OneSDK采集完成后，日志立即上传
        getLogUploader().flush();

        // Clearing the cached locale context makes the next session build it again from its own
        // param's locale.
        JalnoVel.localeContext = null;
        //回调后释放一下内存
        JalnoVel.businessCallback = null;
        JalnoVel.extraJson = null;
        //收尾工作
        ResourceManager.getInstance().release();

        // Nothing is built or posted when no result callback is registered.
        if (null != JalnoVel.resultCallback) {
            final CollectResult collectResult;
            // A null param takes the plain CollectResult branch.
            if (param != null && BIZ_TYPE.TYPE_GLOBAL_BIOMETRIC == param.bizType) {
                // 全球化活体返回新的类
                collectResult = buildCollectResult(pageEvent, extra);
            } else {
                collectResult = new CollectResult(pageEvent.code, pageEvent.message, extra);
            }
            if (param != null) {
                collectResult.setOneId(param.oneId);
            }
            // source is "1" only when livenessMode and aliveType are both 6; for example,
            // livenessMode 6 with aliveType -1 gives "0".
            if (livenessMode == 6 && aliveType == 6) {
                collectResult.source = "1";
            } else {
                collectResult.source = "0";
            }
            // The callback is taken and the field nulled before posting, so a second finishResult
            // in the same session finds no callback. onResult then runs on the callback handler's
            // thread, not the caller's.
            final ResultCallback callback = JalnoVel.resultCallback;
            JalnoVel.resultCallback = null;
            final CollectResult finalCollectResult = collectResult;
            Handlers.callbackHandler().post(new Runnable() {
                @Override
                public void run() {
                    callback.onResult(finalCollectResult);
                }
            });
        }
    }

    public static void setAccessTokenIfAbsent() {
    }

    /**
     * Stores the token and hands it to the uploader twice: through setToken, and through configure
     * together with cacheEnabled. So cacheEnabled must be set before this call for the uploader to
     * see it.
     */
    public static void setSessionToken(String sessionToken) {
        JalnoVel.sessionToken = sessionToken;
        getLogUploader().setToken(sessionToken);
        getLogUploader().configure(sessionToken, cacheEnabled);
    }

    /**
     * False when no param is set; otherwise the param's cameraPermissionBackloaded flag.
     */
    public static boolean isCameraPermissionBackloaded() {
        OneSdkParam currentParam = JalnoVel.param;
        return currentParam != null && currentParam.cameraPermissionBackloaded;
    }

    /**
     * Loads a ContextConfig from the given context and applies it to the ConfigStore.
     */
    public static void applyContextConfig(Context context) {
        ConfigStore.apply(ContextConfig.load(context));
    }

    public static String buildCustomUrl(String add) {
        if (TextUtils.isEmpty(add)) {
            return null;
        }
        if ('/' != add.charAt(0)) {
            return getCustomOrDefaultUrl() + add;
        }
        return getCustomOrDefaultUrl() + add.substring(1);
    }

    /**
     * Runs in this order: close the process controller, finish the log service (or record its
     * state codes when absent), give success feedback, send tracking events, and finally
     * notifyCallback. The result reaches the host only after the tracking calls return.
     */
    public static void reportToServer(PageEvent pageEvent, JSONObject extra) {
        // 直接关闭
        ProcessController.getInstance().close();
        LogService logService = getLogService();
        if (null == logService) {
            getBuryPoint().trackMissingService(LogService.getStateCode(), LogService.getStateInfo());
        } else {
            logService.finish();
        }

        if (pageEvent.code == PageEvent.SUCCESS.code) {
            // 上传成功提示
            if (!toastSilenced) {
                ToastHelper.show(getAppContext(), JalnoVel.getLocalizedString(R.string.safety_jalnovel_upload_success));
            }

            if (param != null && param.bizType != null) {
                // 清除人脸识别活体时记录的人脸采集次数
                Handlers.backgroundHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // The key is suffixed with the biz type's ordinal; for ordinal 2 it is
                        // "enCalculationCount2". getCurrentParam is read when the posted task
                        // runs, not when it is posted.
                        getPreferences().putInt("enCalculationCount" + getCurrentParam().bizType.ordinal(), 0).apply();
                    }
                });
            }
        }

        List ocrs = null;
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("code", pageEvent.code);
        if (param != null) {
            // For OCR with a card list, one event is sent per card. The same map is reused, with
            // ocr_type overwritten each time; an empty list sends no event.
            if (param.bizType == BIZ_TYPE.TYPE_OCR && (ocrs = param.cardArray) != null) {
                for (int i = 0; i < ocrs.size(); i++) {
                    stringObjectMap.put("ocr_type", ocrs.get(i));
                    Omega.trackEvent("pub_sstg_jalnovel_ex", buildTrackParams(stringObjectMap));
                }
            } else if (param.bizType == BIZ_TYPE.TYPE_GLOBAL_BIOMETRIC) {
                // isDowngrade is 0 when the authentication type is BIOMETRIC and 1 for any other
                // type.
                stringObjectMap.put("isDowngrade"
                        , AUTHENTICATION_TYPE.BIOMETRIC == authenticationType ? 0 : 1);
                try {
                    // subCode and subMessage are copied only when present. A JSON failure is
                    // swallowed, so the event below is still sent.
                    if (null != extra) {
                        if (extra.has("subCode")) {
                            stringObjectMap.put("subCode", extra.get("subCode"));
                        }
                        if (extra.has("subMessage")) {
                            stringObjectMap.put("subMessage", extra.get("subMessage"));
                        }
                    }
                } catch (Throwable t) {

                }

                Omega.trackEvent("pub_sstg_jalnovel_ex", buildTrackParams(stringObjectMap));
            } else {
                Omega.trackEvent("pub_sstg_jalnovel_ex", buildTrackParams(stringObjectMap));
            }
        } else {
            Omega.trackEvent("pub_sstg_jalnovel_ex", buildTrackParams(stringObjectMap));
        }
        notifyCallback(pageEvent, extra);
    }

    public static void setBusinessCallback(BusinessCallback businessCallback) {
        JalnoVel.businessCallback = businessCallback;
    }

    public static long startTime = -1L;


    /**
     * Shares the localeContext cache with getLocalizedString and formats with the given arguments.
     * A throwable prints its stack trace and falls back to the default resources.
     */
    public static String getFormattedString(@StringRes int resInt, Object... args) {
        if (!TextUtils.isEmpty(getParam().locale)) {
            try {
                if (localeContext == null) {
                    Configuration configuration = new Configuration(applicationContext.getResources().getConfiguration());
                    configuration.setLocale(LocaleHelper.toLocale(getParam().locale));
                    localeContext = applicationContext.createConfigurationContext(configuration);
                }
                return (localeContext != null) ? localeContext.getResources().getString(resInt, args)
                        : getAppContext().getResources().getString(resInt, args);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }

        return getAppContext().getResources().getString(resInt, args);
    }

    /**
     * Set lazily by the two string getters and cleared by finishResult.
     */
    public static Context localeContext;


    public static boolean debugLog;

    /**
     * Forwards to the uploader's log without checking debugLog.
     */
    public static void logDebug(String msg) {
        getLogUploader().log(msg);
    }
}
