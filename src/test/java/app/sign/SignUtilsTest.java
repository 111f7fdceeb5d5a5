package app.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.didichuxing.foundation.net.http.HttpMethod;
import com.didichuxing.foundation.net.rpc.http.ndeenihhtntueenrredekwgfg_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class SignUtilsTest {

    @After
    public void reset() {
        RequestParams.setHostConfig(null);
        RequestParams.sNameValuePairs = null;
    }

    @Test
    public void md5HexIsUppercaseAndQueriesSplitOnAmpersandAndEquals() {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", SignUtils.md5Hex("abc"));
        assertEquals("{a=1, b=}", new java.util.TreeMap<>(SignUtils.parseQuery("a=1&b")).toString());
        assertEquals("SignParam=x", SignUtils.extractSignParam("/api/SignParam=x/y"));
        assertEquals("{\"a\":{\"b\":2,\"c\":1},\"z\":0}", SignUtils.normalizeJson("{\"z\":0,\"a\":{\"c\":1,\"b\":2}}"));
    }

    @Test
    public void requestsAreSignedOnlyWithADeviceIdAndTheBodyCounts() {
        assertEquals("empty", SignUtils.signRequest("a=1", "{\"b\":2}", HttpMethod.POST, false, "src"));
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");

        String post = SignUtils.signRequest("a=1", "{\"b\":2}", HttpMethod.POST, false, "src");
        String get = SignUtils.signRequest("a=1", "{\"b\":2}", HttpMethod.GET, false, "src");
        assertEquals(32, post.length());
        assertNotEquals(post, get);
        assertEquals(get, SignUtils.signQueryAndBody("a=1", "{\"b\":2}", false, "src"));
        assertNotEquals(get, SignUtils.signRequest("a=1", "{\"b\":2}", HttpMethod.GET, true, "src"));
    }

    @Test
    public void commonParamsAreAddedOncePerNameAndUrlsMapThroughTheHostConfig() throws Exception {
        RequestParams.init(RuntimeEnvironment.getApplication(), true, false, "sig");
        RequestParams.putExtraParam("src", "other ");
        ndeenihhtntueenrredekwgfg_2.ndeenihhtntueenrredebbguz_2 builder = new ndeenihhtntueenrredekwgfg_2.ndeenihhtntueenrredebbguz_2();
        RequestParams.addDeviceParams(builder);
        StringBuilder names = new StringBuilder();
        for (String[] pair : builder.pairs) names.append(pair[0]).append('=').append(pair[1]).append(';');
        assertTrue(names.toString(), names.toString().startsWith("versionCode=1;versionName=1.0;")
                && names.toString().endsWith("signVersion=2.0;src=other;"));

        assertEquals("http://h/a?q=1", RequestParams.mapUrl("http://h/a?q=1"));
        RequestParams.setHostConfig(new RequestParams.HostConfig() {
            public boolean isHostSynced(String currentHost) { return currentHost.startsWith("http://h/"); }
            public String mapPath(String path) { return "https://mapped"; }
        });
        assertEquals("https://mapped/a?q=1", RequestParams.mapUrl("http://h/a?q=1"));
        try {
            RequestParams.mapUrl("http://other/a");
            throw new AssertionError("no exception");
        } catch (IOException expected) {
            assertEquals("Host config is not synced!", expected.getMessage());
        }
    }
}
