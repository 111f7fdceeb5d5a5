/*
 * Base presenter for a floating voice-assistant icon that runs its non-UI lifecycle and shared
 * helpers. onCreate takes the view, executor and container from Params and builds a tracker and
 * session. It then either initializes the assistant and reports readiness, or sets status 400 when
 * voice assist is not allowed. It also registers a local settings receiver and an EventBus
 * subscriber, which onDestroy removes, so onCreate is expected to precede onDestroy. Status flows
 * through setStatus into mCurrentState, the status listener and the view, and the check*Status
 * helpers turn ActionStatusChecker codes into ActionExecResult.exeStatus values of 0, 1 or 2.
 */
package com.didi.map.sdk.assistant.orange;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.map.sdk.assistant.R;
import com.didi.map.sdk.assistant.business.VoiceManager;
import com.didi.map.sdk.assistant.nav.ActionExecResult;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.orange.sug.FloatOrangeView;
import com.didi.map.setting.sdk.MapSettingHelper;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.lang.ref.WeakReference;

import map.assistant.AssistantTracker;
import map.assistant.ReportManager;
import map.assistant.ReportRequest;

import app.assistant.ActionExecutor;
import app.assistant.ActionResultListener;
import app.lib.FlagHolder;
import logging.LogWriter;
import session.VoiceSession;
import status.ActionStatusChecker;
import status.ActionStatusHelper;
import app.userinfo.AppInfoManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 橙子的基类，此处维护了其他与ui无关的生命周期以及一些共用的"东西"
 */
public abstract class BaseOrangePresenter implements OrangePresenter {

    //client name
    public static final String DIDI_CLIENT_NAME = "DidiClient";
    public static final String TAXI_DIDI_CLIENT_NAME = "TaxiDidiClient";
    public static final String DRIVER_CLIENT_NAME = "DriverClient";
    public static final String DOLPHIN_CLIENT_NAME = "DolphinClient";
    public static final String OLD_MAN_CLIENT_NAME = "OldManClient";

    /**
     * Feeds the tracker, broadcast manager, report and status helpers, and must be a live Activity
     * for attachKeyboardView to add its icon.
     */
    public Context mContext;

    public String mCurrentPageName;

    /**
     * Stays -1 until setStatus first runs; canResume treats -1, like any value other than 400,
     * 200, 300 and 500, as resumable.
     */
    public int mCurrentState = -1;
    /**
     * This class only reads the flag: the download callback checks it before refreshing the
     * ReportManager, isInitialized returns it, and log appends it, so subclasses must set it.
     */
    public boolean isInit = false;
    /**
     * Like isHide, only appended to log output here; subclasses keep it current.
     */
    public boolean isPaused = false;
    public boolean isHide = false;

    public ViewGroup mContainerView;
    /**
     * Weak, so the presenter does not keep the fragment alive; it stays null when no fragment was
     * given, which getFragment handles.
     */
    public WeakReference<Fragment> mFragmentRef;
    public OrangeViewDelegate mView;
    public VoiceSession mVoiceSession;
    public ActionExecutor mActionExecutor;
    public AssistantTracker mTracker;
    public ActionResultListener mActionResultListener;
    // 状态机回调
    public StatusListener mStatusListener;

    /**
     * Bound to the main looper; onDestroy drops every pending callback on it by passing a null
     * token.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public RpcPoiBaseInfo mPoiInfo;
    public RpcPoiBaseInfo mDestPoiInfo;

    /**
     * Delegates with a null fragment, so mFragmentRef stays null.
     */
    public BaseOrangePresenter(Context context, String pageName) {
        this(context, pageName, null);
    }

    public BaseOrangePresenter(Context context, String pageName, @Nullable Fragment fragment) {
        log("*****init start**** fragment=" + fragment);
        this.mContext = context;
        this.mCurrentPageName = pageName;
        if (fragment != null) {
            this.mFragmentRef = new WeakReference<>(fragment);
        }
        log("*****init end****");
    }

    public boolean isSettingEnabled() {
        return !MapSettingHelper.isDisabled();
    }

    public int getAssistantMode() {
        return 1;
    }

    @Override
    @CallSuper
    public void onCreate(Params params) {
        log("onCreate params=" + params);
        if (params == null) {
            log("ERROR! YOU MUST INPUT PARAMS WHEN ONCREATE!");
            return;
        }
        // 构造必要的组件
        mTracker = new AssistantTracker(mContext);
        mVoiceSession = new VoiceSession();

        // 封装入参
        mView = params.getOrangeView();
        mActionExecutor = params.getExecutor();
        mContainerView = params.getContainer();

        // When allowed, initAssistant runs first; onVoiceReady then gets true if the ReportManager
        // is ready, or false while a model download starts whose callback refreshes the
        // ReportManager only if isInit has become true by the time it finishes.
        if (isAllowVoiceAssist(mContext)) {
            initAssistant();
            if (ReportManager.getInstance(mContext).isReady(mContext)) {
                onVoiceReady(true);
            } else {
                onVoiceReady(false);
                VoiceManager.getInstance().downloadModel(mContext, new Runnable() {
                    @Override
                    public void run() {
                        if (isInit) {
                            ReportManager.getInstance(mContext).refresh();
                        } else {
                            log("download ok but isInit is false");
                        }
                    }
                });
            }
        } else {
            // A disallowed assistant goes straight to status 400, which canResume refuses.
            setStatus(400);
        }

        //监听地图语音助手设置的变化
        LocalBroadcastManager.getInstance(mContext).registerReceiver(settingReceiver, new IntentFilter("android.intent.action.SettingDirectionReceiver"));
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(BaseOrangePresenter.this)) {
            EventBus.getDefault().register(BaseOrangePresenter.this);
        }
    }

    @CallSuper
    public void onVoiceReady(boolean isReady) {
        // Reports state whatever isReady is, so overrides must call super for the report to go
        // out.
        reportState();
    }

    public Latlng getOrangeLatlng() {
        if (mView != null) {
            return mView.getLatlng();
        }
        return null;
    }

    /**
     * Refuses resume for states 400, 200, 300 and 500 and logs the refusal; for example state 100
     * or the initial -1 returns true.
     */
    public boolean canResume() {
        log("canResumeAssistant");
        switch (mCurrentState) {
            case 400:
            case 200:
            case 300:
            case 500:
                logMessage("can not resume assistant for current state is " + mCurrentState);
                return false;
            default:
                break;
        }
        return true;
    }

    public int getGravity(){
        return Gravity.TOP;
    }

    @Override
    public boolean attachKeyboardView(Bundle extra) {
        if (!(mContext instanceof Activity)) {
            log("attachKeyboardView for mContext is not activity ");
            return false;
        }
        Activity activity = (Activity) mContext;
        if (activity.isFinishing() || activity.isDestroyed()) {
            log("attachKeyboardView for mContext is activity is finished");
            return false;
        }
        ViewGroup rootView = (ViewGroup) activity.getWindow().getDecorView();
        if (rootView == null) {
            log("attachKeyboardView for rootView is null");
            return false;
        }
        ViewGroup parent = rootView.findViewById(android.R.id.content);
        log("attachKeyboardView for contentView  is null");
        if (parent == null) {
            return false;
        }
        int oldId = R.id.ddvoice_orange_icon_on_keyboard_id;
        View oldView = parent.findViewById(oldId);
        if (oldView != null) {
            log("attachKeyboardView has already attach");
            //先移除旧的
            parent.removeView(oldView);
        }
        FloatOrangeView orangeView = createOrangeView(extra);
        // The icon is added INVISIBLE and given the fixed id that the next call looks up to
        // replace it.
        orangeView.setVisibility(View.INVISIBLE);
        orangeView.setId(oldId);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the icon spans the width and sits at
        // getGravity, TOP by default.
        FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(-1, -2);
        iconLp.gravity = getGravity();
        parent.addView(orangeView, iconLp);
        // Only KeyboardAware presenters bind the new icon through setStatusListener.
        if (this instanceof KeyboardAware) {
            setStatusListener(orangeView);
        }
        return true;
    }

    public abstract String getLogTag();

    /**
     * Hook for subclasses to supply a different FloatOrangeView built from the same extras.
     */
    public FloatOrangeView createOrangeView(Bundle extra) {
        FloatOrangeView orangeView = new FloatOrangeView(mContext, extra);
        return orangeView;
    }

    /**
     * Acts only on the settings action whose setting_nav_tag extra equals voice_assist, re-reading
     * isAllowVoiceAssist to start or stop the assistant; empty tags and null context or intent are
     * ignored.
     */
    public BroadcastReceiver settingReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (context != null && intent != null) {
                String action = intent.getAction();
                if (TextUtils.equals("android.intent.action.SettingDirectionReceiver", action)) {
                    String message = intent.getStringExtra("setting_nav_tag");

                    if (TextUtils.isEmpty(message)) {
                        return;
                    }

                    if ("voice_assist".equals(message)) {
                        boolean isOpen = isAllowVoiceAssist(mContext);
                        log("setting config changed isAllowVoiceAssist=" + isOpen);
                        if (isOpen) {
                            startAssistant();
                        } else {
                            stopAssistant();
                        }
                    }
                }
            } else {
                log("can not receive mapsetting");
            }
        }
    };

    @Nullable
    public Fragment getFragment() {
        if (mFragmentRef != null) {
            return mFragmentRef.get();
        }
        return null;
    }

    @Override
    @CallSuper
    public void setStatusListener(StatusListener statusListener) {
        if (statusListener != null) {
            statusListener.bindPresenter(BaseOrangePresenter.this);
        }
    }

    /**
     * Stores the value first so getStatus and canResume see it, then notifies the listener and the
     * view, each only when non-null.
     */
    public void setStatus(int status) {
        log("setStatus status=" + status);
        mCurrentState = status;
        if (mStatusListener != null) {
            mStatusListener.setStatus(status);
        }

        if (mView != null) {
            mView.onStatusChanged(status);
        }

    }

    @Override
    public int getStatus() {
        return mCurrentState;
    }

    /**
     * Always true here; onCreate and the settings receiver both consult it, so an override gates
     * initialization as well as start and stop.
     */
    public boolean isAllowVoiceAssist(Context context) {
	    return true;
    }

    @Override
    public void stopVoiceAssistant() {
        VoiceManager.getInstance().setState(2);
    }

    @Override
    public boolean isInitialized() {
        return isInit;
    }

    @CallSuper
    @Override
    public void onShow() {
        log("onShow");
    }

    @CallSuper
    @Override
    public void onHide() {
        log("onHide");
    }


    @CallSuper
    @Override
    public void onResume() {
        log("onResume");
    }

    @CallSuper
    @Override
    public void onPause() {
        log("onPause");
    }

    @Subscribe
    public void onAssistantAccountEvent(FlagHolder event){
        if (event != null){
            refreshAccount();
        }
    }

    @Override
    @CallSuper
    public void onDestroy() {
        log("onDestroy");
        mainHandler.removeCallbacksAndMessages(null);
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(settingReceiver);
        if (EventBus.getDefault().isRegistered(BaseOrangePresenter.this)) {
            EventBus.getDefault().unregister(BaseOrangePresenter.this);
        }
    }

    /**
     * Acts only on request code 1004 when the first permission is RECORD_AUDIO; a denial stops the
     * view, while a grant leaves things unchanged.
     */
    public void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mView != null && requestCode == 1004
                && permissions.length > 0 && Manifest.permission.RECORD_AUDIO.equalsIgnoreCase(permissions[0])) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {//没授予权限
                mView.stop();
            }
        }
    }

    /**
     * Builds a type "2" report. userId prefers getCustomUserId and otherwise turns the provider's
     * user id into a string; driverId prefers getDriverClient and otherwise uses the provider's
     * driver id. The base versions return empty strings, so both fallbacks apply unless
     * overridden.
     */
    public void reportState() {

        ReportRequest request = new ReportRequest();
        request.type = "2";
        String userId = TextUtils.isEmpty(getCustomUserId()) ? "" + AppInfoManager.getInstance().getProvider().getUserId() : getCustomUserId();

        request.userId = userId;
        request.driverId = TextUtils.isEmpty(getDriverClient())
                ? AppInfoManager.getInstance().getProvider().getDriverId() : getDriverClient();

        ReportManager.getInstance(mContext).logMessage(request);
    }

    /**
     * Skipped when there is no context; otherwise pushes the fixed pair 4, 1 to the shared status
     * helper.
     */
    public  void reportActionStatus(){
        if(mContext != null){
            ActionStatusHelper.getInstance(mContext).updateStatus(4, 1);
        }
    }

    /**
     * Code -1 gives 2 and code 255 gives 1; any other code gives 0 if isOptionOk and 2 if not, so
     * code 7 with isOptionOk false yields 2.
     */
    public void checkOptionStatus(ActionExecResult result) {
        ActionStatusChecker statusChecker = new ActionStatusChecker(mContext);
        int status = statusChecker.getCode();
        switch (status) {
            case -1:
                result.exeStatus = 2;
                break;
            case 255:
                result.exeStatus = 1;
                break;
            default:
                if (statusChecker.isOptionOk()) {
                    result.exeStatus = 0;
                } else {
                    result.exeStatus = 2;
                }
                break;
        }
    }

    /**
     * Same mapping as checkOptionStatus, with isAltOptionOk deciding the default branch.
     */
    public void checkAltOptionStatus(ActionExecResult result) {
        ActionStatusChecker statusChecker = new ActionStatusChecker(mContext);
        int status = statusChecker.getCode();
        switch (status) {
            case -1:
                result.exeStatus = 2;
                break;
            case 255:
                result.exeStatus = 1;
                break;
            default:
                if (statusChecker.isAltOptionOk()) {
                    result.exeStatus = 0;
                } else {
                    result.exeStatus = 2;
                }
                break;
        }
    }

    /**
     * Here code 0, not 255, gives 1; -1 still gives 2, and other codes depend on isExtraOk.
     */
    public void checkExtraStatus(ActionExecResult result) {
        ActionStatusChecker statusChecker = new ActionStatusChecker(mContext);
        int status = statusChecker.getCode();
        switch (status) {
            case -1:
                result.exeStatus = 2;
                break;
            case 0:
                result.exeStatus = 1;
                break;
            default:
                if (statusChecker.isExtraOk()) {
                    result.exeStatus = 0;
                } else {
                    result.exeStatus = 2;
                }
                break;
        }
    }

    /**
     * A -1 from either code gives 2. Equal codes give 1 before isSecondaryOk is consulted, so
     * primary 3 with option 3 yields 1; otherwise isSecondaryOk decides between 0 and 2.
     */
    public void checkSameStatus(ActionExecResult result) {
        ActionStatusChecker statusChecker = new ActionStatusChecker(mContext);
        int preStatus = statusChecker.getPrimaryCode();
        int secondStatus = statusChecker.getOptionCode();

        // 任一状态码无效，逻辑失败
        if (preStatus == -1 || secondStatus == -1) {
            result.exeStatus = 2;
            return;
        }

        if (preStatus == secondStatus) {
            result.exeStatus = 1;
            return;
        }

        if (!statusChecker.isSecondaryOk()) {
            result.exeStatus = 2;
            return;
        }

        result.exeStatus = 0;
    }

    /**
     * Uses the primary code rather than getCode: -1 gives 2, 0 gives 1, and other values depend on
     * isPrimaryOk.
     */
    public void checkPrimaryStatus(ActionExecResult result) {
        ActionStatusChecker statusChecker = new ActionStatusChecker(mContext);
        int status = statusChecker.getPrimaryCode();
        switch (status) {
            case -1:
                result.exeStatus = 2;
                break;
            case 0:
                result.exeStatus = 1;
                break;
            default:
                if (statusChecker.isPrimaryOk()) {
                    result.exeStatus = 0;
                } else {
                    result.exeStatus = 2;
                }
                break;
        }
    }

    /**
     * Same shape as checkPrimaryStatus, but reads getCode and decides through isBasicOk.
     */
    public void checkBasicStatus(ActionExecResult result) {
        ActionStatusChecker statusChecker = new ActionStatusChecker(mContext);
        int status = statusChecker.getCode();
        switch (status) {
            case -1:
                result.exeStatus = 2;
                break;
            case 0:
                result.exeStatus = 1;
                break;
            default:
                if (statusChecker.isBasicOk()) {
                    result.exeStatus = 0;
                } else {
                    result.exeStatus = 2;
                }
                break;
        }
    }

    /**
     * Reads the primary code like checkPrimaryStatus, with isZoneOk deciding the default branch.
     */
    public void checkZoneStatus(ActionExecResult result) {
        ActionStatusChecker statusChecker = new ActionStatusChecker(mContext);
        int status = statusChecker.getPrimaryCode();
        switch (status) {
            case -1:
                result.exeStatus = 2;
                break;
            case 0:
                result.exeStatus = 1;
                break;
            default:
                if (statusChecker.isZoneOk()) {
                    result.exeStatus = 0;
                } else {
                    result.exeStatus = 2;
                }
                break;
        }
    }

    /**
     * Same flow as checkSameStatus, with isPairOk as the final gate after the -1 and equal-code
     * cases.
     */
    public void checkPairStatus(ActionExecResult result) {
        ActionStatusChecker statusChecker = new ActionStatusChecker(mContext);
        int preStatus = statusChecker.getPrimaryCode();
        int secondStatus = statusChecker.getOptionCode();

        // 任一状态码无效，逻辑失败
        if (preStatus == -1 || secondStatus == -1) {
            result.exeStatus = 2;
            return;
        }

        if (preStatus == secondStatus) {
            result.exeStatus = 1;
            return;
        }

        if (!statusChecker.isPairOk()) {
            result.exeStatus = 2;
            return;
        }

        result.exeStatus = 0;
    }

    /**
     * A default failure line is filled in only when both the skip and fail texts are empty, so a
     * result with a skip text keeps its empty fail text; the result is then spoken on
     * VoiceManager's TTS channel with 3 and the skip text.
     */
    public void speakActionResult(ActionResult result) {
        String skipSpeechText = result.actionSkipTts;
        if (TextUtils.isEmpty(skipSpeechText) && TextUtils.isEmpty(result.actionFailTts)) {
            result.actionFailTts = "\u62b1\u6b49\uff0c\u6267\u884c\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5";
        }
        ActionSpeaker.speak(result, VoiceManager.getInstance().ttsChannel, 3, skipSpeechText);
    }

    /**
     * Empty by default, which makes reportState fall back to the provider's driver id.
     */
    public String getDriverClient() {
        return "";
    }

    /**
     * Empty by default, so reportState uses the provider's user id.
     */
    public String getCustomUserId() {
        return "";
    }

    // ----------------------------------------------子类需要实现的接口----------------------------------------------
    public abstract void refreshAccount();

    /**
     * Called from onCreate only when isAllowVoiceAssist is true, before the readiness report.
     */
    public abstract void initAssistant();

    /**
     * Called by the settings receiver when voice assist is switched on.
     */
    public abstract void startAssistant();

    /**
     * Called by the settings receiver when voice assist is switched off.
     */
    public abstract void stopAssistant();

    public abstract String getPageTag();

    /**
     * Writes the bare message under getLogTag, unlike log, which adds state fields.
     */
    public void logMessage(String message) {
        LogWriter.getInstance().write(getLogTag(), message);
    }

    /**
     * Appends isInit, isHide, isPaused, page name, current state and this instance to each
     * message, so every line shows the presenter state it was written in.
     */
    public void log(String message) {
        LogWriter.getInstance().write(getLogTag(), message + " isInit=" + isInit + " isHide="+ isHide + " isPaused=" + isPaused + "mCurrentPageName=" + mCurrentPageName
                + " mCurrentState" + mCurrentState + " this is " + this);
    }
}
