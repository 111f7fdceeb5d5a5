package com.peltelin.driver.app;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.didi.sdk.business.api.RequestEnv;
import com.didi.sdk.business.api.ToastManager;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.tools.utils.ktx.ContextHolderKtKt;
import com.didi.sdk.util.SystemUtil;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.app.third.log.LogInitHelper;

import java.util.Collections;
import java.util.List;

import appcore.ActivityStack;
import dradarix.AppContextHolder;
import driver.sdk.init.DriverSdkInit;
import fusion.FusionLog;
import fusion.bootstrap.FusionInitializer;
import offline.bundle.OfflineBundle;
import offline.bundle.OfflineBundleInterceptor;
import com.didi.onehybrid.FusionEngine;
import com.didi.onehybrid.business.preload.PreLoadRateModule;
import com.didi.sdk.foundation.hybrid.view.JsCallHandler;

/**
 * The app's Application: holds the running instance and runs the init steps at start.
 */
public class HHDriverApplication extends Application {

    private static HHDriverApplication instance;

    public static HHDriverApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ContextHolderKtKt.init(this);
        AppContextHolder.initialize(this);
        SystemUtil.init(this);
        Apollo.initCore(this);
        LogInitHelper.init(this);
        registerActivityLifecycleCallbacks(ActivityStack.getInstance());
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
