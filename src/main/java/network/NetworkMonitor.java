/*
 * Keeps one shared monitor that caches connectivity, Wi-Fi and cellular signal data from Android
 * system services, so results may lag a little behind the real network. init must run first with a
 * non-null context; until then the manager fields stay null and every query falls back to null,
 * false, -1 or NET_UNKNOWN. getNetworkState and isNetworkAvailable read through the short-lived
 * cache in getNetworkInfo. getWifiSignalLevel keeps its own minute-long cache, and
 * getSignalPercent reads the level that SignalListener records from telephony callbacks.
 */
package network;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;

import com.didi.mapbizinterface.protobuf.NetworkState;
import com.peltelin.driver.util.SystemServices;

/**
 * 网络监控
 * <p>
 * 该类保持单例
 * 存储的网络状态数据不保证实时性
 */
public class NetworkMonitor {

    /**
     * 活动网络信息的缓存间隔
     */
    public static final long NETWORK_INFO_CACHE_MS = 1000 - 50;
    /**
     * 获取WiFi信号强度的缓存间隔
     */
    public static final long SIGNAL_CACHE_MS = 60 * 1000L;

    /**
     * Set only by init; they stay null before it runs or when a service lookup yields nothing, and
     * each query checks for that before use.
     */
    public ConnectivityManager connectivityManager;
    public WifiManager wifiManager;
    public TelephonyManager telephonyManager;

    /**
     * Cached Wi-Fi level from getWifiSignalLevel and the elapsedRealtime of the last successful
     * read.
     */
    public int signalLevel;
    public long signalLevelTime = 0L;
    public SignalListener signalListener;

    /**
     * Active network info cached by getNetworkInfo, with the elapsedRealtime at which it was
     * fetched.
     */
    public NetworkInfo networkInfo;
    public long networkInfoTime = 0L;

//------------------------------------lifecycle-----------------------------------------------------

    public NetworkMonitor() {
    }

    /**
     * INSTANCE is created once, when getInstance first touches this holder class, under the JVM's
     * class-initialization guarantee.
     */
    public static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        public static NetworkMonitor INSTANCE = new NetworkMonitor();
    }

    public static NetworkMonitor getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Context context) {
        if (context != null) {
            // The application context is taken so the long-lived singleton does not keep an
            // Activity alive.
            context = context.getApplicationContext();

            connectivityManager = (ConnectivityManager) SystemServices.getSystemService(context, Context.CONNECTIVITY_SERVICE);
            wifiManager = (WifiManager) SystemServices.getSystemService(context, Context.WIFI_SERVICE);
            telephonyManager = (TelephonyManager) SystemServices.getSystemService(context, Context.TELEPHONY_SERVICE);
            signalListener = new SignalListener();
            if (telephonyManager != null) {
                try {
                    // A registration failure is swallowed, leaving the listener at its initial
                    // level 0, which getPercent reports as 20.
                    telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS
                            | PhoneStateListener.LISTEN_SERVICE_STATE);
                } catch (Exception ignored) {
                }
            }
        }
    }


//-------------------------------public---------------------------------------------------------

    /**
     * 获取网络连接状态
     *
     * @return {@link NetworkState}
     */
    public NetworkState getNetworkState() {
        // Wi-Fi takes priority: the telephony type is consulted only when the cached active
        // network (up to 950 ms old) is not Wi-Fi or is null.
        NetworkInfo networkInfo = getNetworkInfo();
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkState.NET_WIFI;
            }
        }

        if (telephonyManager != null) {
            try {
                // Raw network type codes are grouped into generations; any code not listed, or an
                // exception from the call, falls through to NET_UNKNOWN.
                switch (telephonyManager.getNetworkType()) {
                    case 1:
                    case 2:
                    case 4:
                    case 7:
                    case 11:
                        return NetworkState.NET_2G;
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        return NetworkState.NET_3G;
                    case 13:
                        return NetworkState.NET_4G;
                    default:
                        break;
                }
            } catch (Exception ignored) {

            }
        }
        return NetworkState.NET_UNKNOWN;
    }

    public int getSignalLevel() {
        // Always -1, whatever the state; the cellular level is available through getSignalPercent
        // instead.
        return -1;
    }

    public boolean isNetworkAvailable() {
        NetworkInfo info = getNetworkInfo();
        // Uses the cached info, so a change in connectivity can take up to NETWORK_INFO_CACHE_MS
        // to show here.
        return info != null && info.isAvailable() && info.isConnected();
    }

    /**
     * 获取活动网络信息，在 NETWORK_INFO_CACHE_MS 内复用缓存
     *
     * @return 无 ConnectivityManager 且缓存失效时返回 null
     */
    public final NetworkInfo getNetworkInfo() {
        long currentTime = SystemClock.elapsedRealtime();
        // Example: info fetched at 10000 ms is reused at 10900 (900 < 950) and refreshed at 10950;
        // an empty cache always triggers a fresh query.
        if (networkInfo == null || currentTime - networkInfoTime >= NETWORK_INFO_CACHE_MS) {
            if (connectivityManager == null) {
                return null;
            }
            networkInfoTime = currentTime;
            // A null result leaves the cache empty, so the next call queries the manager again
            // instead of reusing it.
            networkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return networkInfo;
    }

    public final int getSignalPercent() {
        if (signalListener != null) {
            return signalListener.getPercent();
        }
        return -1;
    }


    /**
     * 获取WiFi信号强度
     *
     * @return [0, 100]，无法获取时返回 -1
     */
    public final int getWifiSignalLevel() {
        if (wifiManager != null) {
            long currentTimeMs = SystemClock.elapsedRealtime();
            // Within 60 s of the last successful read the cached level is returned, even if Wi-Fi
            // has dropped since.
            if (currentTimeMs - signalLevelTime < SIGNAL_CACHE_MS) {
                return signalLevel;
            }
            try {
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null) {
                    // The timestamp only advances on a successful read, so a null WifiInfo or an
                    // exception returns -1 and the next call retries.
                    signalLevelTime = currentTimeMs;
                    // Asking for 101 levels maps the RSSI onto 0..100, the documented percent
                    // range.
                    signalLevel = WifiManager.calculateSignalLevel(wifiInfo.getRssi(), 100 + 1);
                    return signalLevel;
                }
            } catch (Exception ignored) {
            }
        }
        return -1;
    }

    /**
     * 是否WiFi连接
     */
    public final boolean isWifiConnected() {
        if (connectivityManager != null) {
            try {
                // Queries the manager directly rather than going through getNetworkInfo's cache,
                // so every call sees the current network.
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                if (activeNetworkInfo != null && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    return true;
                }
            } catch (Exception ignored) {
            }
        }
        return false;
    }

//---------------------------------monitor------------------------------------------------------

    public class SignalListener extends PhoneStateListener {

        public static final int SIGNAL_LEVELS = 5;

        /**
         * Latest level from onSignalStrengthsChanged, set to 0 when service is lost; it starts at
         * 0.
         */
        public int serviceState;
        public int levelCount = SIGNAL_LEVELS;

        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            // SignalStrength.getLevel needs API 23, so on older devices only the initial 0 and the
            // out-of-service reset ever reach this field.
            if (signalStrength != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                this.serviceState = signalStrength.getLevel();
            }
        }

        @Override
        public void onServiceStateChanged(ServiceState serviceState) {
            int state = serviceState.getState();
            // Losing service or powering off forces level 0; any other state keeps the last
            // reported level.
            if (state == ServiceState.STATE_OUT_OF_SERVICE
                    || state == ServiceState.STATE_POWER_OFF) {
                this.serviceState = 0;
            }
        }

        @Override
        public void onDataConnectionStateChanged(int state) {
        }

        /**
         * 根据服务状态与等级数计算信号百分比，不可用时返回 -1
         */
        public int getPercent() {
            if (levelCount > 0 && serviceState >= 0) {
                if (serviceState < levelCount) {
                    // Example with 5 levels: level 0 gives 100*1/5 = 20, level 2 gives 60, level 4
                    // gives 100; a level at or above levelCount is capped at 100, and a negative
                    // level or a non-positive count yields -1.
                    return 100 * (serviceState + 1) / levelCount;
                }
                return 100;
            }
            return -1;
        }

    }

}
