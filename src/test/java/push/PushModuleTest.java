package push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.messagecenter.MessageCenter;
import com.didi.sdk.push._UtilJvmKt;
import com.didichuxing.omega.sdk.Omega;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config9.PushMessageHandler;
import homemsg.HomeMsgCenter;
import network2.NetworkConfig;
import network2.PushCodec;
import notify.NotificationBuilders;
import notify.NotificationDispatcher;

@RunWith(RobolectricTestRunner.class)
public class PushModuleTest {

    @Test
    public void theMessageCentreStartsWithTheApp() {
        assertTrue(MessageCenter.isInitialized());
    }

    @Test
    public void aFailedConnectionIsReportedWithTheIpStack() throws Exception {
        Map<String, Object> params = new HashMap<>();
        params.put("errno", -3);
        _UtilJvmKt.upConnectFail((Map) params);
        Omega.Event event = null;
        for (int i = 0; i < 200 && event == null; i++) {
            for (Omega.Event e : Omega.getTrackedEvents()) if (e.name.equals("socket_conn_callback")) event = e;
            Thread.sleep(10);
        }
        assertEquals(-3, event.attrs.get("errno"));
        assertTrue(List.of("Dual", "IPv6", "None", "IPv4").contains(event.attrs.get("ip_stack")));
    }

    @Test
    public void actionMessagesShowForAnHourUntilTheyDisappear() {
        PushMessageHandler handler = new PushMessageHandler();
        handler.onActionMsg("a-1", 3, 1, "Road closed", "Take the ring road", "ops", "See", "https://example.org", false);
        HomeMsg shown = HomeMsgCenter.getMsgs().get(HomeMsgCenter.getMsgs().size() - 1);
        assertEquals("a-1", shown.mMsgId);
        assertEquals(shown.mPushTimeInSeconds + 3600, shown.mDisappearTime);
        assertEquals(10, shown.mActionButton.mType);

        handler.onDisappearMsg("d-1", 3, 1, "a-1");
        for (HomeMsg msg : HomeMsgCenter.getMsgs()) assertFalse("a-1".equals(msg.mMsgId));
    }

    @Test
    public void dispatchNowPostsTheBuilderAfterTheCallback() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationDispatcher dispatcher = new NotificationDispatcher()
                .setBuilder(new NotificationBuilders.ExtendedBuilder(context, "driver_default")
                        .setSmallIcon(android.R.drawable.stat_notify_chat).setContentTitle("New message").setTag("msg"));
        dispatcher.dispatchNow((deleteIntentExists, builder, categories) -> builder.setContentText("Weekend bonus"));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification("msg", 1);
        assertEquals("Weekend bonus", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aNewNetworkConfigBuilderClearsTheSharedUserAgent() {
        NetworkConfig config = new NetworkConfig.Builder().setUserAgent("driver/1.0").build();
        assertEquals("driver/1.0", NetworkConfig.userAgent);
        assertSame(PushCodec.EMPTY, config.getPushCodec());
        assertFalse(config.getPushCodec().isEnabled());
        assertNull(config.getInterceptor());
        new NetworkConfig.Builder();
        assertEquals("", NetworkConfig.userAgent);
    }
}
