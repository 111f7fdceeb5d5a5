/*
 * Stand-in for the hybrid SDK's white-screen check (com.didi.onehybrid): asks the page whether its
 * body shows any text and notes a blank page in the runtime info.
 */
package com.didi.onehybrid.util;

import android.util.Log;
import android.webkit.WebView;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

import webview.WebView2;

public class WhiteCheckUtil {

    public enum CheckScene { ON_PROGRESS_CHANGED }

    public void runCheck(WebView2 view, CheckScene scene, String url, FusionRuntimeInfo info) {
        if (!(view.getView() instanceof WebView)) return;
        ((WebView) view.getView()).evaluateJavascript(
                "(document.body && document.body.innerText || '').trim().length",
                length -> {
                    info.lastCheckedUrl = url;
                    info.lastBlank = "0".equals(length);
                    Log.i("WhiteCheckUtil", scene + " " + url + " blank=" + info.lastBlank);
                });
    }
}
