package com.peltelin.driver.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.didi.onehybrid.FusionEngine;
import com.didi.onehybrid.business.preload.PreLoadRateModule;
import com.didi.onekeylogin.OneKeyAliLoginHelper;
import com.didi.sdk.business.api.ListenerCallback;
import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.business.api.SecurityInitParams;
import com.didi.sdk.business.api.SecurityReportService;
import com.didi.sdk.business.api.ToastManager;
import com.didi.sdk.business.api.Tracker;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessService;
import com.didi.sdk.business.core.locationreport.CollectLocationInfoManager;
import com.didi.sdk.business.core.locationreport.api.LocationReportBusinessService;
import com.didi.sdk.foundation.hybrid.view.JsCallHandler;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.push.didi.DiPushCenter;
import com.didi.sdk.tools.utils.ktx.ContextHolderKtKt;
import com.didi.sdk.util.SystemUtil;
import com.didi.thirdpartylogin.base.AbsThirdPartyLoginBase;
import com.didi.thirdpartylogin.base.ThirdPartyLoginManager;
import com.didi.thirdpartylogin.base.ThirdPartyLoginTrackListener;
import com.didi.unifylogin.api.ILoginConfigApi.Law;
import com.didi.unifylogin.utils.LoginLog;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.upgrade.sdk.UpgradeConfig;
import com.didiglobal.lolly.HttpDnsManager;
import com.peltelin.driver.R;
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper;
import com.peltelin.driver.app.third.log.LogInitHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import apollo.ip.IpAddressMapper;
import app.api.Initializer;
import app.carrot.CarrotSdk;
import app.carrot.SdkParams;
import app.config5.AppConfig;
import app.jvmti.ClassTrackerHolder;
import app.report.ReportManager;
import app.security.SecurityGuard;
import app.trace.LaunchTraceFacade;
import app.upgrade.SimpleUpgradeConfigAdapter;
import app.upgrade.UpgradeNotifyParams;
import app.userinfo.AppInfoManager;
import appcore.ActivityStack;
import config.ConstantHolder;
import database.DatabaseManager;
import domain.service.DomainServiceManager;
import dradarix.AppContextHolder;
import driver.sdk.init.DriverSdkInit;
import executors.config.ExecutorConfigManager;
import fusion.FusionLog;
import fusion.bootstrap.FusionInitializer;
import hh.driver.citysync.CityUpdateManager;
import locator.ServiceLocator;
import login.laws.LoginLaws;
import network.NetworkMonitor;
import offline.bundle.OfflineBundle;
import offline.bundle.OfflineBundleInterceptor;
import y1.ReportConfig;

/**
 * The app's Application: holds the running instance and runs the init steps at start.
 */
public class HHDriverApplication extends Application {

    /** The remote toggle that turns NAT64 address mapping on. */
    public static final String IP_MAPPING_TOGGLE = "ipv6_nat64_mapping";

    private static HHDriverApplication instance;

    public static HHDriverApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        long launchStart = SystemClock.uptimeMillis();
        LaunchTraceFacade.enable();
        instance = this;
        ContextHolderKtKt.init(this);
        AppContextHolder.initialize(this);
        SystemUtil.init(this);
        Apollo.initCore(this);
        LogInitHelper.init(this);
        ConstantHolder.getInstance().setConstantListener(() -> getResources().getStringArray(R.array.cache_business_ids));
        UpgradeConfig.notifyParams = new UpgradeNotifyParams(new SimpleUpgradeConfigAdapter());
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
        registerActivityLifecycleCallbacks(ug.ActivityStack.getInstance());
        // The app's state provider (ListenerCallback) tells its listeners: 1 in front, 2 in the background.
        ug.ActivityStack.getInstance().registerCallback(new ug.ActivityCallbacks.Callback() {
            @Override
            public void onForeground(android.app.Activity activity) {
                ServiceLocator.load(ListenerCallback.class).get().notifyStateChanged(1);
            }

            @Override
            public void onBackground(android.app.Activity activity) {
                ServiceLocator.load(ListenerCallback.class).get().notifyStateChanged(2);
            }
        });
        pay.view.PayActivity.init(this);
        NetRequestManager.getInstance().init(new NetRequestManager.NetInitCallBack() {
            @Override
            public Context getAppContext() {
                return HHDriverApplication.this;
            }

            @Override
            public String getBaseUrl() {
                return RequestEnv.getInstance().getBaseUrl();
            }

            @Override
            public void setTipsMsg(String tipsMsg) {
                if (!TextUtils.isEmpty(tipsMsg)) ToastManager.getInstance().showToast(tipsMsg);
            }

            @Override
            public List<String> getCallbackList() {
                return Collections.emptyList();
            }

            @Override
            public String getCallbackString() {
                return "";
            }

            @Override
            public boolean isDebuggable() {
                return HHDriverApplication.this.isDebuggable();
            }
        });
        DriverSdkInit.init(this);
        DomainServiceManager.getInstance().registerServices();
        ExecutorConfigManager.INSTANCE.saveConfigSP(this);
        IpAddressMapper.INSTANCE.init(this, IP_MAPPING_TOGGLE);
        Apollo.start(false);
        NetworkMonitor.getInstance().init(this);
        ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE))
                .registerDefaultNetworkCallback(new com.didiglobal.teemo.NetworkMonitor.NetworkChangeCallback());
        ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).listen(
                new com.didiglobal.teemo.NetworkMonitor.SignalStrengthListener(), PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        HttpDnsManager.getInstance().init(this);
        DatabaseManager.getInstance().init(this);
        ReportManager.getInstance().init(this, new ReportConfig(AppInfoManager.getInstance().getProvider().getToken(), null, getString(R.string.APP_KEY)));
        CarrotSdk.init(new SdkParams() {
            @Override
            public carrotconfig.AppKey getAppKey() {
                return new carrotconfig.AppKey(getString(R.string.APP_KEY));
            }

            @Override
            public carrotcore.NetworkConfig getNetworkConfig() {
                return new carrotcore.NetworkConfig();
            }

            @Override
            public carrotcore.ProxyConfig getProxy() {
                return new carrotcore.ProxyConfig();
            }

            @Override
            public Context getContext() {
                return HHDriverApplication.this;
            }
        });
        try {
            ClassTrackerHolder.INSTANCE.init(this);
        } catch (Exception e) {
            Log.w("jvmti", "class tracker not started", e);
        }
        LaunchTraceFacade.recordStage("application", SystemClock.uptimeMillis() - launchStart);
        LaunchTraceFacade.flush();
        for (Initializer initializer : ServiceLocator.load(Initializer.class)) initializer.init(this);
        DiPushCenter.INSTANCE.initialize(this);
        DiPushCenter.INSTANCE.startPushDefault();
        initLogin();
        SecurityGuard.getInstance().init(this);
        SecurityReportService security = ServiceLocator.load(SecurityReportService.class).get();
        if (security != null) security.initSecurity(new SecurityInitParams(this, !isDebuggable()));
        safety.SafetyGodInitHelper.init(this);
        com.peltelin.driver.app.third.map.MapInitHelper.init(this);
        AudioRecorderInitHelper.init(this);
        app.tts.TtsHelper.initTts(this);
        com.didi.speech.res.SpeechResManager.Companion.getInstance().init(this);
        q50.ApolloIpConfigurer.INSTANCE.configure();
        CityUpdateManager.init(this);
        LocationReportBusinessService.getInstance().init();
        OnlineStateBusinessService.getInstance().addListener(CollectLocationInfoManager.getInstance());
        OnlineStateBusinessService.getInstance().refresh();
    }

    /** One-key login with the build's secret, its log and events into the login log and the tracker, and the laws the login page shows. */
    private void initLogin() {
        ThirdPartyLoginManager.setLogListener(LoginLog::log);
        ThirdPartyLoginManager.setTrackListener(new ThirdPartyLoginTrackListener() {
            @Override
            public void onError(String tag, AbsThirdPartyLoginBase login) {
            }

            @Override
            public void onEvent(AbsThirdPartyLoginBase login, String tag, Map<String, Object> data) {
                // tracked once, with its detail, by onEventDetail
            }

            @Override
            public void onEventDetail(AbsThirdPartyLoginBase login, String tag, String detail, Map<String, Object> data) {
                Tracker.getInstance().trackEvent(tag, detail, data);
            }
        });
        ThirdPartyLoginManager.setOneKeyLogin(new OneKeyAliLoginHelper(this, AppConfig.getAkeyLoginSecret(), true));
        List<Law> laws = new ArrayList<>();
        for (Law law : new Law[]{
                Law.create(getString(R.string.login_law_service), AppConfig.getMainColorValue(), AppConfig.getCustomerServiceProtocolUrl()),
                Law.create(getString(R.string.login_law_privacy), AppConfig.getMainColorValue(), AppConfig.getPrivacyPolicyProtocolUrl())}) {
            if (law != null) laws.add(law);
        }
        LoginLaws.setLaws(laws);
        FusionLog.INSTANCE.setLogger(message -> Log.i("Fusion", message));
        FusionInitializer.initFusion(this);
        FusionEngine.registerModule(JsCallHandler.JsCallHandlerAlias, JsCallHandler.class);
        FusionEngine.registerModule("PreLoadRateModule", PreLoadRateModule.class);
        FusionEngine.getInstance().getOfflineSettings().setInterceptor(new OfflineBundleInterceptor());
        OfflineBundle.init(this);
    }

    public boolean isDebuggable() {
        return (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isMainProcess() {
        return getPackageName().equals(getProcessName());
    }

    public boolean isRunningInForeground() {
        ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == Process.myPid()) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public int getVersionCode() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
