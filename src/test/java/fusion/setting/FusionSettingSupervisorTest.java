package fusion.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.webkit.JavascriptInterface;

import com.didi.onehybrid.BridgeInvokeHandler;
import com.didi.onehybrid.FusionEngine;
import com.didi.onehybrid.jsbridge.InvokeMessage;
import com.didichuxing.apollo.sdk.Apollo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import offline.bundle.OfflineBundleInterceptor;

@RunWith(RobolectricTestRunner.class)
public class FusionSettingSupervisorTest {

    public static class Module {
        final List<String> calls = new ArrayList<>();

        @JavascriptInterface
        public void greet(String name, String callback) {
            calls.add(name + "/" + callback);
        }

        public void hidden(String name) {
            calls.add("hidden " + name);
        }
    }

    @After
    public void clear() {
        Apollo.setDataProvider(null);
    }

    @Test
    public void bridgeCallsReachTheModuleThenTheBridgeSetting() {
        List<String> seen = new ArrayList<>();
        BridgeSetting setting = new BridgeSetting() {
            @Override public void handleInvoke(InvokeMessage message) { seen.add("setting " + message.getMethod()); }
            @Override public void forwardInvoke(InvokeMessage message) { seen.add("forward " + message.getMethod()); }
        };
        FusionSettingSupervisor supervisor = new FusionSettingSupervisor(null, null, null, setting);
        Module module = new Module();
        supervisor.dispatchInvokeMessage(new InvokeMessage(module, "m", "greet", Arrays.asList("ann", "cb")));
        supervisor.dispatchInvokeMessage(new InvokeMessage(module, "m", "hidden", Arrays.asList("bob")));
        supervisor.forwardInvokeMessage(new InvokeMessage(module, "m", "greet", Arrays.asList("x", "y")));
        assertEquals(Arrays.asList("ann/cb"), module.calls);
        assertEquals(Arrays.asList("setting greet", "setting hidden", "forward greet"), seen);
    }

    @Test
    public void engineSettingsApplyWhereThePageGivesNone() {
        Apollo.setDataProvider(name -> "fusion_url_protocol_hook".equals(name)
                ? "{\"allow\":1,\"params\":{\"whitelist_android\":\"weixin://,alipays://\"}}" : null);
        FusionSettingSupervisor supervisor = new FusionSettingSupervisor(null, null, null, null);
        assertTrue(supervisor.isHookUrl("open weixin://dl/x"));
        assertTrue(supervisor.isHookUrl("alipays://pay"));
        assertFalse(supervisor.isHookUrl("https://example.org/pay"));
        assertTrue(supervisor.isCacheableMimeType("text/css"));
        assertFalse(supervisor.isCacheableMimeType("text/html"));
        assertEquals("FusionKit/2.0.0", supervisor.getUserAgent());
        assertTrue(supervisor.getOfflineInterceptor() instanceof OfflineBundleInterceptor);
        assertSame(supervisor.getOfflineInterceptor(), FusionEngine.getInstance().getOfflineSettings().getInterceptor());
    }
}
