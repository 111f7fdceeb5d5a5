package webview;

import android.view.View;

/**
 * A web view as the hybrid layer sees it: its Android view, the URL it first loaded, extra data
 * that the page's helpers attach to it, and the bridge that runs script in the page.
 */
public interface WebView2 {

    /** Runs script in the page. */
    interface BridgeInvoker {
        void evaluate(String script);
    }

    View getView();

    String getOriginalUrl();

    Object getExtraData(String key);

    BridgeInvoker getBridgeInvoker();
}
