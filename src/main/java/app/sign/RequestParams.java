/*
 * Keeps process-wide request settings in static fields and applies them to request builders. init
 * stores the context, the signing flags and the signature, and registers the src and signVersion
 * extras. putExtraParam keeps a list of extra pairs with unique names, and addDeviceParams writes
 * version, device and extra pairs into a builder through addParam. mapUrl rewrites request URLs
 * through an optional HostConfig, and notifyListeners passes responses to the registered
 * ResponseListeners. init should run before addDeviceParams, because the version and IMEI lookups
 * read the context it stores.
 */
package app.sign;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.didi.drivingrecorder.net.http.BaseResponse;
import com.didichuxing.foundation.net.rpc.http.ndeenihhtntueenrredekwgfg_2;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import common.CollectionUtils;
import common.DeviceUtils;
import common.LogUtils;
import common.StringUtils;
import param.NameValuePair;
import param.SimpleNameValuePair;

/**
 * 描述: 添加公共参数，以及对url请求进行映射处理
 */
public class RequestParams {
    public static final String KEY_DEVICE_ID = "deviceId";
    public static final String KEY_COOKIE = "Cookie";
    public static final String KEY_SYSTEM_VERSION = "systemVersion";
    public static final String KEY_MANUFACTURER = "manufacturer";
    public static final String KEY_VERSION_NAME = "versionName";
    public static final String KEY_VERSION_CODE = "versionCode";
    public static final String KEY_MODEL = "model";
    public static final String KEY_IMEI = "imei";

    public static final String KEY_SRC = "src";
    public static final String SIGN_VERSION_2 = "2.0";
    /**
     * Set by init; when this is true and the sig is non-empty, init adds the src and signVersion
     * extras.
     */
    public static boolean sIsSrcEnable;
    public static String sSig;
    public static Context sContext;
    public static boolean sIsInDebugMode;
    public static boolean sIsForceSign;
    public static final String KEY_SIGN_VERSION = "signVersion";

    public static final String PROTOCOL_2 = "2";
    public static final String PROTOCOL_107 = "107";
    public static final String PROTOCOL_101 = "101";
    public static final String SIGN_PARAM_PREFIX = "SignParam=";

    /**
     * When null, mapUrl returns every URL unchanged.
     */
    public static HostConfig sHostConfig;
    /**
     * Created on the first addListener call and null until then, which notifyListeners treats as
     * having no listeners.
     */
    public static CopyOnWriteArrayList<ResponseListener> sHostConfigListener;
    /**
     * Extra pairs from putExtraParam, at most one per name; created lazily and appended to each
     * builder by addDeviceParams.
     */
    public static CopyOnWriteArrayList<NameValuePair> sNameValuePairs;

    /**
     * Pairs with a null or empty name are skipped; the value is normalized and then encoded before
     * it is handed to the builder.
     */
    public static void addParam(ndeenihhtntueenrredekwgfg_2.ndeenihhtntueenrredebbguz_2 builder, String name, String value) {
        if (!TextUtils.isEmpty(name)) {
            builder.ndeenihhtntueenrredembaaomp(name, StringUtils.encode(
                    StringUtils.normalize(value)));
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("name = ").append(name);
        }
    }

    public static void addListener(ResponseListener config) {
        if (sHostConfigListener == null) {
            sHostConfigListener = new CopyOnWriteArrayList<>();
        }
        sHostConfigListener.add(config);

    }

    public static void setHostConfig(HostConfig config) {
        sHostConfig = config;
    }

    /**
     * isHostSynced receives the whole URL given to mapUrl, while mapPath receives only its path
     * part.
     */
    public interface HostConfig {
        boolean isHostSynced(String currentHost);

        String mapPath(String path);
    }

    public static <T extends BaseResponse> void notifyListeners(T t) {
        // Reads the static list once; CopyOnWriteArrayList iterates over a snapshot, so listeners
        // added during notification are not called this round.
        CopyOnWriteArrayList<ResponseListener> listeners = sHostConfigListener;
        if (listeners != null) {
            for (ResponseListener h : listeners) {
                if (h != null) {
                    h.onResponse(t);
                }
            }
        }
    }

    public static String mapUrl(String url) throws IOException {
        if (sHostConfig != null) {
            if (sHostConfig.isHostSynced(url)) {
                try {
                    URL u = new URL(url);
                    String path = u.getPath();
                    String mappedPath = sHostConfig.mapPath(path);
                    if (TextUtils.isEmpty(mappedPath)) {
                        return url;
                    }
                    return mappedPath + u.getFile();
                } catch (Exception e) {
                    throw new IOException(e);
                }
            } else {
                throw new IOException("Host config is not synced!");
            }
        }
        return url;
    }

    public static void putExtraParam(@NonNull String name, @NonNull String value) {
        if (sNameValuePairs == null) {
            // Double-checked creation, so that concurrent first callers end up sharing one list.
            synchronized (RequestParams.class) {
                if (sNameValuePairs == null) {
                    sNameValuePairs = new CopyOnWriteArrayList<>();
                }
            }
        }
        NameValuePair contain = null;
        for (NameValuePair l : sNameValuePairs) {
            if (l != null && name.equals(l.getName())) {
                contain = l;
                break;
            }
        }
        // Removing the old pair first keeps names unique; the new pair is placed at the end of the
        // list.
        if (contain != null) {
            sNameValuePairs.remove(contain);
        }
        SimpleNameValuePair nameValuePair = new SimpleNameValuePair(name, StringUtils.normalize(value));
        sNameValuePairs.add(nameValuePair);
    }

    /**
     * 初始化公共参数
     */
    public static void init(Context context, boolean isSrcEnable, boolean isForceSign, String sig) {
        // Stores the context returned by ContextHelper.getAppContext, which addDeviceParams later
        // reads for the version and IMEI lookups.
        sContext = com.didi.dr.util.ContextHelper.getAppContext(context);
        sIsSrcEnable = isSrcEnable;
        sIsForceSign = isForceSign;
        sSig = sig;
        // Both extras are added only when a signature is given and src is enabled; calling init
        // again replaces them through putExtraParam instead of duplicating them.
        if (!TextUtils.isEmpty(sig) && sIsSrcEnable) {
            putExtraParam(KEY_SRC, sig);
            putExtraParam(KEY_SIGN_VERSION, SIGN_VERSION_2);
        }
    }

    public static void addExtraParams(ndeenihhtntueenrredekwgfg_2.ndeenihhtntueenrredebbguz_2 builder, List<NameValuePair> parameters) {
        if (!CollectionUtils.isEmpty(parameters)) {
            for (NameValuePair nameValuePair : parameters) {
                addParam(builder, nameValuePair.getName(), nameValuePair.getValue());
            }
        }
    }

    /**
     * 初始化 公共参数
     */
    public static void addDeviceParams(ndeenihhtntueenrredekwgfg_2.ndeenihhtntueenrredebbguz_2 builder) {
        if (builder == null) {
            return;
        }
        // Each group of lookups sits in its own try, so a failing lookup drops only its own group
        // and the later groups are still added.
        try {
            // Index 0 holds the version name and index 1 holds the version code.
            String[] appVersionInfo = com.didi.dr.util.AppUtils.getVersionInfo(sContext);
            addParam(builder, KEY_VERSION_CODE, appVersionInfo[1]);
            addParam(builder, KEY_VERSION_NAME, appVersionInfo[0]);
        } catch (Exception e) {
            LogUtils.log("initBuilder", Log.getStackTraceString(e));
        }
        try {
            addParam(builder, KEY_IMEI, DeviceUtils.getImei(sContext));
        } catch (Exception e) {
            LogUtils.log("initBuilder", Log.getStackTraceString(e));
        }
        // These three share one try, so a throw from getSystemVersion also skips deviceId.
        try {
            addParam(builder, KEY_MANUFACTURER, Build.MANUFACTURER);
            addParam(builder, KEY_SYSTEM_VERSION, DeviceUtils.getSystemVersion());
            addParam(builder, KEY_DEVICE_ID, DeviceUtils.getDeviceId());
        } catch (Exception e) {
            LogUtils.log("initBuilder", Log.getStackTraceString(e));
        }
        // Extras are added after the device fields.
        if (!CollectionUtils.isEmpty(sNameValuePairs)) {
            addExtraParams(builder, sNameValuePairs);
        }
    }

    public static void setDebugMode(boolean isDebug) {
        sIsInDebugMode = isDebug;
    }
}
