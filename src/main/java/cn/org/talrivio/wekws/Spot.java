/*
 * Wraps a native engine whose declared methods set it up with resource paths and a port, feed it
 * audio as short or byte samples, return a result string and release it. Before any of that,
 * loadRemote fetches the two native libraries through SoLoader in sequence, requesting the second
 * only after the first succeeds. The caller's callback hears success only after both load, or
 * failure from the first load that fails.
 */
package cn.org.talrivio.wekws;

import android.util.Log;

import androidx.annotation.NonNull;

import com.didi.tools.ultron.loader.SoLoader;
import com.didi.tools.ultron.loader.LoadCallback;

import nav.utils.AppLog;

public class Spot {


    public native void init(String resPrefix, String dictDir, String binName, int wavePort);

    public native void destroy();

    public native void acceptWaveformShort(short[] bufferShort);

    public native void acceptWaveformByte(byte[] bufferByte);

    public native String getResult();

    /**
     * The returned flag only says whether starting the first request threw; the real outcome
     * arrives later through callback, which gets onSuccess once both libraries load or onFailure
     * once for the failing one.
     */
    public boolean loadRemote(@NonNull final LoadCallback callback) {
        boolean isSuccess = false;
        try {
            loadRemote("fsmn_kws_jni",
                    new LoadCallback() {
                        @Override
                        public void onSuccess() {
                            AppLog.log("[KWS]", "fsmn_kws_jni.so load success");
                            // Nested inside onSuccess so the second library is requested only
                            // after the first has loaded.
                            loadRemote("tensorflowlite_jni", new LoadCallback() {
                                @Override
                                public void onSuccess() {
                                    AppLog.log("[KWS]", "tensorflowlite_jni.so load success");
                                    callback.onSuccess();
                                }

                                @Override
                                public void onFailure(@NonNull Throwable e) {
                                    AppLog.log("[KWS]", "tensorflowlite_jni.so load failed. " + Log.getStackTraceString(e));
                                    callback.onFailure(e);
                                }
                            });
                        }

                        @Override
                        public void onFailure(@NonNull Throwable e) {
                            // A failure here is logged and passed on to callback.
                            AppLog.log("[KWS]", "fsmn_kws_jni.so load failed. " + Log.getStackTraceString(e));
                            callback.onFailure(e);
                        }
                    }
            );
            isSuccess = true;
        } catch (Throwable e) {
            AppLog.log("[KWS]", "tensorflowlite_jni.so/fsmn_kws_jni.so loading exception. " + Log.getStackTraceString(e));
        }
        return isSuccess;
    }

    /**
     * Passes the bare library name straight to SoLoader.loadLibrary.
     */
    private static void loadRemote(String lib, @NonNull LoadCallback loadCallback) {
        SoLoader.loadLibrary(lib, loadCallback);
    }
}
