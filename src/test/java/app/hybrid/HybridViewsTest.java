package app.hybrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.didi.onehybrid.android.core.FusionBaseWebView;
import com.didi.onehybrid.business.preload.PreLoadRateModule;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.hybrid.pool.PooledWebViewFactory;
import app.hybrid.util.WebViewUtil;
import app.hybrid.webview.ChainWebViewClient;
import app.webview2.ClientCertRequestAdapter;
import app.webview2.WebResourceResponseAdapter;
import fusion.FusionLog;
import hybrid.DelegatingReporter;
import hybrid.PageLoadReporter;
import webpool.WebViewPoolHolder;
import webview.WebView2;

@RunWith(RobolectricTestRunner.class)
public class HybridViewsTest {

    @Test
    public void chainForwardsUntilItsTail() {
        List<String> seen = new ArrayList<>();
        ChainWebViewClient head = new ChainWebViewClient() { };
        ChainWebViewClient tail = new ChainWebViewClient() {
            @Override public void onPageFinished(WebView2 view, String url) { seen.add(url); }
        };
        assertTrue(head.onJsPrompt(null, "u", "m", "d", new hybrid.JsPromptResult() {
            @Override public void confirm(String result) { }
            @Override public void confirm() { }
            @Override public void cancel() { }
            @Override public Object getTag() { return null; }
        }));
        assertFalse(head.shouldOverrideUrlLoading(null, "u"));
        head.setNext(tail);
        head.onPageFinished(null, "https://h5.example/");
        assertEquals(List.of("https://h5.example/"), seen);
        head.setNextOrNull(null);
        assertNull(head.getNext());
    }

    @Test
    public void pooledViewsArePointedAtTheirNewScreen() {
        Context app = RuntimeEnvironment.getApplication();
        Activity screen = Robolectric.setupActivity(Activity.class);
        WebView2 made = new PooledWebViewFactory().obtainWebView(app);
        assertTrue(made instanceof FusionBaseWebView);
        WebViewPoolHolder.getPool().release(made);
        WebView2 again = new PooledWebViewFactory().obtainWebView(screen);
        assertSame(made, again);
        assertSame(screen, ((MutableContextWrapper) again.getView().getContext()).getBaseContext());
    }

    @Test
    public void releasedViewsLeaveTheirParent() {
        Activity screen = Robolectric.setupActivity(Activity.class);
        FusionBaseWebView view = new FusionBaseWebView(screen);
        FrameLayout parent = new FrameLayout(screen);
        parent.addView(view);
        assertFalse(WebViewUtil.releaseFusionWebView(null));
        assertTrue(WebViewUtil.releaseFusionWebView(view));
        assertEquals(0, parent.getChildCount());
    }

    @Test
    public void adaptersOfMissingPlatformObjectsAnswerEmpty() {
        assertEquals(-1, new WebResourceResponseAdapter(null).getStatusCode());
        assertNull(new WebResourceResponseAdapter(null).getMimeType());
        assertEquals(-1, new ClientCertRequestAdapter(null).getPort());
        assertNull(new ClientCertRequestAdapter(null).getTag());
    }

    @Test
    public void reporterDelegatesAndPreloadFetchesThePage() throws Exception {
        DelegatingReporter reporter = new DelegatingReporter(new PageLoadReporter("https://h5.example/p"));
        assertEquals("https://h5.example/p", reporter.getPayload());

        List<String> lines = new ArrayList<>();
        FusionLog.INSTANCE.setLogger(lines::add);
        new PreLoadRateModule().onLoad("next", null);
        CountDownLatch fetched = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/next.html", exchange -> {
            exchange.sendResponseHeaders(200, 2);
            exchange.getResponseBody().write("ok".getBytes());
            exchange.close();
            fetched.countDown();
        });
        server.start();
        try {
            new PreLoadRateModule().onLoad("next", "http://127.0.0.1:" + server.getAddress().getPort() + "/next.html");
            assertTrue(fetched.await(5, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
        assertTrue(lines.get(0), lines.get(0).startsWith("[ Fusion ]  : [PreLoadBackground] , onLoad call next, null"));
    }
}
