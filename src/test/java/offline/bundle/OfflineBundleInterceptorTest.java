package offline.bundle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.net.Uri;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import hybrid.WebResourceRequest;
import interceptor.Interceptor2;
import metrics.RequestMetrics;
import web.WebResponse;

@RunWith(RobolectricTestRunner.class)
public class OfflineBundleInterceptorTest {

    private static final WebResponse NETWORK = new WebResponse();

    private static WebResourceRequest requestOf(String url, RequestMetrics metrics) {
        return new WebResourceRequest() {
            @Override public String getMethod() { return "GET"; }
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public Map<String, String> getRequestHeaders() { return null; }
            @Override public Map<String, String> getExtraHeaders() { return null; }
            @Override public boolean isRedirect() { return false; }
            @Override public Object getTag() { return null; }
            @Override public RequestMetrics getError() { return metrics; }
            @Override public RequestMetrics getMetrics() { return metrics; }
            @Override public boolean getHasGesture() { return false; }
            @Override public String getQueryString() { return null; }
        };
    }

    private static WebResponse load(String url, RequestMetrics metrics) {
        return new OfflineBundleInterceptor().intercept2(new Interceptor2.Chain() {
            @Override public WebResourceRequest request() { return requestOf(url, metrics); }
            @Override public WebResponse proceed(WebResourceRequest request) { return NETWORK; }
        });
    }

    @Test
    public void bundledFilesAnswerTheirUrlsOthersGoOn() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "offline/h5.example/app");
        dir.mkdirs();
        Files.write(new File(dir, "main.js").toPath(), "let a = 1;".getBytes());

        RequestMetrics hit = new RequestMetrics();
        WebResponse response = load("https://h5.example/app/main.js?v=2", hit);
        assertArrayEquals("let a = 1;".getBytes(), response.getBody());
        assertEquals("application/javascript", response.getMimeType());
        assertEquals("offline", response.getHeaders().get("fusion_source"));
        assertEquals(1, hit.getOffline());

        RequestMetrics miss = new RequestMetrics();
        assertSame(NETWORK, load("https://h5.example/app/other.js", miss));
        assertEquals(0, miss.getOffline());
        assertSame(NETWORK, load("", null));
    }

    @Test
    public void theAppShipsTheShareTripPage() {
        WebResponse page = load("https://guard.driverapp.example/webapp/sharetrips/", null);
        assertEquals("text/html", page.getMimeType());
        assertSame(NETWORK, load("https://guard.driverapp.example/webapp/none/", null));
    }
}
