/*
 * Fetches audio bytes for a URL with a simple GET run through Schedulers, and prefixes relative
 * paths with the environment value from SpiDepsApi.
 */
package com.didi.sdk.foundation.msg_audio_player;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.tools.utils.Schedulers;
import com.didi.sdk.tools.utils.TextUtil;

public class AudioUrlHelper {

    public void fetchRemoteAudio(final NetRequestCallback<byte[]> callback, @NonNull final String url) {
        // An empty URL returns at once, and the callback is never called.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Schedulers.execute(new Runnable() {
            @Override
            public void run() {
                NetParam param = new NetParam.Builder()
                        .setRequestType(NetRequestType.SIMPLE_GET_DATA)
                        .setUrl(isHttpUrl(url) ? url : SpiDepsApi.getEnvValue() + url)
                        .setCommonParamsEnabled(false)
                        .setOriginUrl(url)
                        .build();

                NetRequestManager.getInstance().execute(param, callback);
            }
        });
    }

    public static final boolean isHttpUrl(String url) {
        if (TextUtil.isEmpty(url)) {
            return false;
        }
        return url.startsWith("http:") || url.startsWith("https:");
    }
}
