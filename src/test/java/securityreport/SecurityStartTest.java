package securityreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.didi.onehybrid.FusionEngine;
import com.didi.sdk.business.api.SecurityReportService;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.tpush.contrl.TPushManager;
import com.didi.security.wireless.SecurityManager;
import com.didi.security.wireless.adapter.SecurityWrapper;
import com.didichuxing.security.challenge.ChallengeManager;
import com.peltelin.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import app.security.SecurityGuard;
import locator.ServiceLocator;
import safetysdk.SafetyGodSdk;

/**
 * The security SDKs that the app starts (security report service, its push channel, the challenge
 * SDK, the device token, the safety guard) and the reports that go through them.
 */
@RunWith(RobolectricTestRunner.class)
public class SecurityStartTest {

    @Test
    public void appStartStartsTheSecuritySdks() {
        assertTrue(ChallengeManager.isInitialized());
        assertTrue(FusionEngine.getModules().containsKey("WSGHybridModule"));
        assertFalse(SecurityGuard.getInstance().getTokenValue().isEmpty());
        assertEquals(4, SafetyGodSdk.getStyle());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.hh_camera_permission_tips_window_content),
                SafetyGodSdk.getCameraPermissionTips());
        SecurityReportService service = ServiceLocator.load(SecurityReportService.class).get();
        assertEquals(service.getSecureValue("a"), service.getSecureValue("a"));
        assertNotEquals(service.getSecureValue("a"), service.getSecureValue("b"));
    }

    @Test
    public void securityCommandsArriveOverTheirPushOnly() {
        String cmd = "{\"cmd\":\"" + System.nanoTime() + "\"}";
        TPushManager.getInstance().receive(MsgType.kMsgTypeAppPushMessageReq.getValue(), appPush(0x112, cmd));
        String other = "{\"cmd\":\"" + System.nanoTime() + "\"}";
        TPushManager.getInstance().receive(MsgType.kMsgTypeAppPushMessageReq.getValue(), appPush(0x113, other));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SecurityManager.getCommands().contains(cmd));
        assertFalse(SecurityManager.getCommands().contains(other));
    }

    @Test
    public void orderEventsAndTouchesAreReported() {
        SecurityReportService service = ServiceLocator.load(SecurityReportService.class).get();
        String order = "order-" + System.nanoTime();
        service.reportGrabOrder(order);
        service.reportRefuseOrder(order);
        long now = SystemClock.uptimeMillis();
        service.getTouchReporter().reportTouch(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 12f, 34f, 0));
        assertTrue(SecurityWrapper.getReports().contains("event_grab_order order=" + order + " uid="));
        assertTrue(SecurityWrapper.getReports().contains("event_refuse_order order=" + order + " uid="));
        assertTrue(SecurityWrapper.getReports().contains("touch 0 12.0,34.0 uid="));
        service.getTouchReporter().reset();
        assertFalse(SecurityWrapper.getReports().contains("event_grab_order order=" + order + " uid="));
    }

    /** A BinaryMsg of the type with the text as its payload, as the push server sends it. */
    private static byte[] appPush(int type, String payload) {
        byte[] data = payload.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x08);
        out.write(0x80 | (type & 0x7f));
        out.write(type >> 7);
        out.write(0x12);
        out.write(data.length);
        out.write(data, 0, data.length);
        return out.toByteArray();
    }
}
