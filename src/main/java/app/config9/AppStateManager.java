/*
 * Bridges app lifecycle and process state to the SDK. The constructor registers with the activity
 * stack at once, and with the business switch holder 150 ms later through the scheduler. Listeners
 * sit in a copy-on-write set and receive a reduced state code on each change. Teardown is layered:
 * onAppDestroy stops audio and TTS, finishes activities, then calls releaseResources; exitProcess
 * runs onAppDestroy and then kills the process; a logout runs releaseResources alone.
 */
package app.config9;

import android.os.Process;

import com.didi.sdk.business.api.AppLifecycle;
import com.didi.sdk.business.api.BusinessSwitchHolder;
import com.didi.sdk.business.api.ListenerCallback;
import com.didi.sdk.business.api.LocationProvider;
import com.didi.sdk.business.api.TtsService;
import com.didi.sdk.business.core.locationreport.upload.UploadServiceController;
import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.foundation.msg_audio_player.AudioPlayerManager;
import com.didi.sdk.foundation.tools.AppUtil;
import com.didi.sdk.tools.utils.Schedulers;
import com.didichuxing.omega.sdk.uicomponents.floatingview.FloatingViewApi;
import com.peltelin.driver.app.HHDriverApplication;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import app.annotation.AliasInfo;
import appcore.ActivityStack;
import appcore.FloatWindowConfig;
import audio.AudioRecorderManager;
import push.PushClient;
import report.ReportManager;

@AliasInfo(ListenerCallback.class)
public class AppStateManager implements ListenerCallback, AppLifecycle.Observer, ActivityStack.Callback {

    /**
     * A set, so adding the same listener twice keeps one entry; copy-on-write lets add and remove
     * run while a notification loop is iterating.
     */
    public CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();

    public AppStateManager() {
        ActivityStack.getInstance().addCallback(this);

        // Registration is deferred by 150 ms, so switch callbacks raised before that delay ends do
        // not reach this instance.
        Schedulers.postDelayed(this::registerPushListener, 150L);
    }

    private void registerPushListener() {
        BusinessSwitchHolder.getInstance().addListener(this);
    }

    /**
     * 是否运行在主进程
     */
    @Override
    public boolean isMainProcess() {
        return HHDriverApplication.getInstance().isMainProcess();
    }

    /**
     * 是否在前台运行
     */
    @Override
    public boolean isForeground() {
        return HHDriverApplication.getInstance().isRunningInForeground();
    }

    /**
     * 释放公共组件资源等
     */
    @Override
    public void releaseResources() {
        // Location stop sits outside the try, so its exception propagates, while a throw from any
        // call inside the try skips the rest of that block but still lets the float window and
        // recorder steps run.
        LocationProvider.getInstance().stop();
        try {
            PushClient.getInstance().stopPush();
            ReportManager.release();
            UploadServiceController.stopUpload(HHDriverApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Floating view teardown only runs when the float window feature is enabled.
        if (FloatWindowConfig.isEnabled()) {
            FloatingViewApi.uninit();
        }

        AudioRecorderManager.getInstance().stop();
    }

    @Override
    public void notifyStateChanged(int state) {
        // Any input other than 1 collapses to 2, e.g. 0 or 3 both reach listeners as 2.
        int s = state == 1 ? 1 : 2;
        // Iterates over a fresh list copy, so a listener may add or remove listeners from inside
        // onStateChanged.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onStateChanged(s);
        }
    }

    @Override
    public void onAppDestroy() {
        // Audio, TTS and activities are shut down before the shared releaseResources step runs
        // last.
        AudioPlayerManager.getInstance().stop();
        TtsService.getInstance().release();
        BaseRawActivity.finishAll();
        PushClient.getInstance().onNetworkChanged();
        releaseResources();
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void exitProcess() {
        onAppDestroy();
        // onAppDestroy must run first because nothing after killProcess executes in this process.
        Process.killProcess(Process.myPid());
    }

    @Override
    public void bringToFrontIfBackground() {
        // Does nothing when the app is already in the foreground.
        if (!isForeground()) AppUtil.bringAppToFrontIfBackground();
    }

    @Override
    public void onLoginStateChanged(boolean isLogin) {
        // Only a logout releases resources; a login event changes nothing here.
        if (!isLogin) {
            releaseResources();
        }
    }

}
