/*
 * Stand-in for the hybrid SDK's base web view (com.didi.onehybrid): a FusionWebView as the app's
 * WebView2, whose bridge runs script with evaluateJavascript.
 */
package com.didi.onehybrid.android.core;

import android.content.Context;
import android.view.View;

import com.didi.onehybrid.container.FusionWebView;

import webview.WebView2;

public class FusionBaseWebView extends FusionWebView implements WebView2 {

    public FusionBaseWebView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public BridgeInvoker getBridgeInvoker() {
        return script -> evaluateJavascript(script, null);
    }
}
