/*
 * Keeps a process-wide guess at whether the device can reach the internet, and reports to
 * analytics when it cannot. checkNetworkStatus throttles calls using a remotely configured
 * interval, then runs the real check on a worker thread. That check asks the system whether the
 * active network is validated, and only if it is not does it fall back to an HTTP probe. The
 * result is written to networkOnline. The instance also listens for business state changes, and
 * the last state and message it received go into any offline report.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.WorkerThread;

import com.didi.flp.utils.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.biz.BizManager;
import com.didichuxing.bigdata.dp.locsdk.biz.BizState;
import com.didichuxing.bigdata.dp.locsdk.biz.BizStateListener;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;
import com.didichuxing.bigdata.dp.locsdk.common.utils.DefaultThreadDispatcherKt;
import com.peltelin.driver.util.SystemServices;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DNetWorkUtils implements BizStateListener {
    /**
     * Holder idiom: the JVM creates the instance when this class is first initialized, which
     * happens on the first getInstance call, and it does so at most once.
     */
    public static class SingletonHolder {
        public static DNetWorkUtils instance = new DNetWorkUtils();

        private SingletonHolder() {}
    }

    /**
     * Starts as true, so readers see "online" until a worker-thread check has finished.
     */
    public boolean networkOnline = true;
    /**
     * Zero means no check has finished yet, which lets the next call pass the throttle.
     */
    public long lastCheckTime = 0L;

    public static DNetWorkUtils getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Last values pushed by BizManager. They are used only to label offline reports, and a null
     * state is sent as an empty string.
     */
    public BizState bizState = null;
    public String bizMessage = "";
    @Override
    public void onBizStateChanged(BizState bizState, String bizName, String message) {
        this.bizState = bizState;
        this.bizMessage = message;
    }

    /**
     * Returns at once; the result lands in networkOnline later. For example, with a 60000 ms
     * interval and a last check at 1000, a call at 30000 sees 29000 < 60000 and does nothing.
     */
    public void checkNetworkStatus(final Context context) {
        final ApolloProxy.NetworkCheckConfig config = ApolloProxy.getInstance().getNetworkCheckConfig();
        if (!config.enabled || Config.isNetworkCheckSkipped()) {
            return;
        }

        // Skip the check while the configured interval since the last one has not yet passed
        final long now = System.currentTimeMillis();
        if (lastCheckTime != 0 && now - lastCheckTime < config.checkIntervalMs) {
            return;
        }

        DefaultThreadDispatcherKt.getOrdinaryWorkThreadDispatcher().post(new Runnable() {
            @Override
            public void run() {
                // The check uses the cached application context. The context passed in reaches
                // only the tracking call.
                networkOnline = isNetworkAvailable(DAppContextCache.Companion.getAppContext());
                LogHelper.Companion.log("sIsNetworkOnline:" + networkOnline);
                // Stamps the time the check was requested, not the time it finished.
                lastCheckTime = now;
                if (!networkOnline) {
                    OmegaUtils.trackNetworkStatus(false, bizMessage, bizState == null ? "" : bizState.name(), context);
                }
            }
        });
    }

    @WorkerThread
    public boolean probeServer() {
        // A fresh client is built on each call with a 10 second connect timeout. It blocks, so it
        // must not run on the main thread.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();

        Request request = new Request.Builder()
                .url(Config.getProbeUrl())
                .build();

        try {
            // Any 2xx response counts as reachable. The body is closed to release the connection,
            // and an IOException, including a timeout, counts as offline.
            Response response = client.newCall(request).execute();
            response.body().close();
            return response.isSuccessful();
        } catch (IOException e) {
            return false;
        }
    }

    @WorkerThread
    public boolean isNetworkAvailable(Context context) {
        // Falls back to an HTTP probe when the system does not report a validated connection
        if (hasActiveInternetCapability(context)) {
            return true;
        } else {
            return probeServer();
        }
    }

    /**
     * True only when the active network has both INTERNET and VALIDATED, meaning the system itself
     * confirmed connectivity. A missing service, network or capability set gives false.
     */
    public boolean hasActiveInternetCapability(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) SystemServices.getSystemService(context, Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            return false;
        }

        NetworkCapabilities capabilities =
                connectivityManager.getNetworkCapabilities(activeNetwork);
        return capabilities != null &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }

    /**
     * Registration and removal both read the config flag at the time of the call.
     */
    public void registerBizListener() {
        if (!ApolloProxy.getInstance().getNetworkCheckConfig().enabled) {
            return;
        }

        BizManager.getInstance().addBizStateListener(this);
    }

    public void unregisterBizListener() {
        if (!ApolloProxy.getInstance().getNetworkCheckConfig().enabled) {
            return;
        }

        BizManager.getInstance().removeBizStateListener(this);
    }
}
