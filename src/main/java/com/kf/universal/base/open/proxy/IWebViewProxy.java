/*
 * Hook through which host code configures a WebViewModel.
 */
package com.kf.universal.base.open.proxy;

import com.kf.universal.base.web.WebViewModel;

public interface IWebViewProxy {
    /**
     * 用于配置特定的 webViewModel
     */
    void configureWebView(WebViewModel webViewModel);
}
