package com.didi.sdk.foundation.push;

import static com.peltelin.driver.app.ViewTexts.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.didi.sdk.business.api.BusinessSwitchHolder;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didi.sdk.foundation.push.didi.DiPushCenter;
import com.didi.sdk.foundation.push.didi.connection.PushConnService;
import com.didi.sdk.foundation.push.didi.notification.PushConnStateNotification;
import com.didi.sdk.tpush.contrl.TPushManager;
import com.didi.sdk.tpush.protobuf.BinaryMsg;
import com.peltelin.driver.app.HomeActivity;
import com.peltelin.driver.app.LocalHosts;
import com.squareup.wire.Wire;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import app.message.DmcMessage;
import app.push.api.MessageListener;
import app.push.api.OfflineListener;
import homemsg.HomeMsgCenter;
import okio.ByteString;

/** The push centre as the app starts it: connection, its notification and broadcasts, and the typed pushes. */
@RunWith(RobolectricTestRunner.class)
public class DiPushCenterTest {

    private Application app;

    @Before
    public void signedOut() {
        app = RuntimeEnvironment.getApplication();
        TPushManager.getInstance().disconnect();
    }

    private void signIn() {
        app.getSharedPreferences(BusinessSwitchHolder.PREFS, 0).edit().putString("uid", "42").putString("city_id", "12").commit();
    }

    private static HomeMsg homeMsg(String id) {
        for (HomeMsg msg : HomeMsgCenter.getMsgs()) if (id.equals(msg.mMsgId)) return msg;
        return null;
    }

    @Test
    public void connectsOnlyWhileSignedInAndShowsTheStateInItsNotification() {
        DiPushCenter.INSTANCE.startPushDefault();
        assertFalse(DiPushCenter.INSTANCE.isConnected());

        List<Boolean> offline = new ArrayList<>();
        OfflineListener listener = offline::add;
        DiPushCenter.INSTANCE.addStateListener(listener);
        List<String> linkStates = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                linkStates.add(intent.getAction());
            }
        };
        IntentFilter filter = new IntentFilter("action_link_state_online");
        filter.addAction("action_link_state_offline");
        LocalBroadcastManager.getInstance(app).registerReceiver(receiver, filter);

        signIn();
        DiPushCenter.INSTANCE.onLoginStateChanged(true);
        assertTrue(DiPushCenter.INSTANCE.isConnected());
        assertEquals(Boolean.FALSE, offline.get(offline.size() - 1));

        // The connection's foreground service, as the system starts it.
        Intent started = shadowOf(app).getNextStartedService();
        PushConnService service = Robolectric.buildService(PushConnService.class, started).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertEquals(app.getString(R.string.push_notification_connected_content),
                shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(PushConnStateNotification.getNotificationId(), shadowOf(service).getLastForegroundNotificationId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("action_link_state_online", linkStates.get(linkStates.size() - 1));

        DiPushCenter.INSTANCE.onLoginStateChanged(false);
        assertFalse(DiPushCenter.INSTANCE.isConnected());
        assertEquals(Boolean.TRUE, offline.get(offline.size() - 1));
        assertEquals(app.getString(R.string.push_notification_offline_content),
                shadowOf(service).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("action_link_state_offline", linkStates.get(linkStates.size() - 1));
        DiPushCenter.INSTANCE.removeStateListener(listener);
    }

    @Test
    public void sentMessagesGetTheCityAndTheirId() throws Exception {
        signIn();
        DiPushCenter.INSTANCE.onLoginStateChanged(true);
        BinaryMsg msg = new BinaryMsg.Builder().type(3).payload(ByteString.encodeUtf8("hi")).build();
        BigInteger id = DiPushCenter.sendBinaryMsg(MsgType.kMsgTypeAppPushMessageReq.getValue(), msg);

        List<TPushManager.Sent> sent = TPushManager.getInstance().getSent();
        TPushManager.Sent last = sent.get(sent.size() - 1);
        assertEquals(BigInteger.valueOf(last.id), id);
        BinaryMsg onWire = new Wire().parseFrom(last.data, BinaryMsg.class);
        assertEquals(Long.valueOf(12), onWire.city_id);
        assertEquals("12", onWire.location_cityid);
        assertEquals("hi", onWire.payload.utf8());
    }

    @Test
    public void pushesBecomeHomeMessagesAndBadOnesAreDropped() throws Exception {
        signIn();
        byte[] pay = new DriverMsgPayReq.Builder().msg_id("pay-1").title("Fare to collect").content("35.00").build().toByteArray();
        assertEquals(1, TPushManager.getInstance().receive(MsgType.kMsgTypeCdntSvrDownReq.getValue(), pay));
        shadowOf(Looper.getMainLooper()).idle();
        HomeMsg payMsg = homeMsg("pay-1");
        assertEquals("Fare to collect", payMsg.mTitle);
        assertEquals(payMsg.mPushTimeInSeconds + 3600, payMsg.mDisappearTime);

        UnifyReq marketing = new UnifyReq.Builder().msg_id("mk-1").msg_type("1")
                .msg_body("{\"msg_id\":\"mk-1\",\"title\":\"Bonus\",\"uid\":\"7\"}").build();
        byte[] wrapped = new BinaryMsg.Builder().type(1).payload(ByteString.of(marketing.toByteArray())).build().toByteArray();
        TPushManager.getInstance().receive(MsgType.kMsgTypeHhMarketingMsgReq.getValue(), wrapped);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Bonus", homeMsg("mk-1").mTitle);
        assertEquals("42", homeMsg("mk-1").mUid);

        int before = HomeMsgCenter.getMsgs().size();
        TPushManager.getInstance().receive(MsgType.kMsgTypeHhMarketingMsgReq.getValue(), "{not a protobuf}".getBytes());
        UnifyReq badBody = new UnifyReq.Builder().msg_id("mk-2").msg_body("{oops").build();
        TPushManager.getInstance().receive(MsgType.kMsgTypeHhMarketingMsgReq.getValue(),
                new BinaryMsg.Builder().type(1).payload(ByteString.of(badBody.toByteArray())).build().toByteArray());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before, HomeMsgCenter.getMsgs().size());
    }

    @Test
    public void theHomeScreenShowsPushedMessagesAndOneOfTheSameIdReplacesIt() {
        LocalHosts.initNet(app, "http://127.0.0.1:1");
        View home = Robolectric.buildActivity(HomeActivity.class).setup().get().getWindow().getDecorView();
        TPushManager.getInstance().receive(MsgType.kMsgTypeCdntSvrDownReq.getValue(),
                new DriverMsgPayReq.Builder().msg_id("pay-2").title("Toll to collect").content("12.00").build().toByteArray());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(home, "Toll to collect"));
        assertNotNull(find(home, "12.00"));

        TPushManager.getInstance().receive(MsgType.kMsgTypeCdntSvrDownReq.getValue(),
                new DriverMsgPayReq.Builder().msg_id("pay-2").title("Toll to collect").content("15.00").build().toByteArray());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(find(home, "12.00"));
        assertNotNull(find(home, "15.00"));
    }

    static class Order {
        String oid;
    }

    @Test
    public void dmcAndCommonPushesReachTheirListenersOnTheirThread() throws Exception {
        List<DmcMessage<Order>> got = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        MessageListener<Order> listener = new MessageListener<Order>() {
            @Override
            public int[] getTargetMsgTypes() {
                return new int[]{5};
            }

            @Override
            public void onReceived(DmcMessage<Order> dmcMsg) {
                got.add(dmcMsg);
                threads.add(Thread.currentThread());
            }
        };
        DiPushCenter.INSTANCE.addDmcPushListener(listener);
        UnifyReq req = new UnifyReq.Builder().id(9).msg_id("d-1").msg_type("5").msg_body("{\"oid\":\"o-77\"}").build();
        byte[] data = new BinaryMsg.Builder().type(0).payload(ByteString.of(req.toByteArray())).build().toByteArray();
        TPushManager.getInstance().receive(MsgType.kMsgTypeDmcPushReq.getValue(), data);
        UnifyReq other = new UnifyReq.Builder().msg_id("d-2").msg_type("6").msg_body("{}").build();
        TPushManager.getInstance().receive(MsgType.kMsgTypeDmcPushReq.getValue(),
                new BinaryMsg.Builder().type(0).payload(ByteString.of(other.toByteArray())).build().toByteArray());
        shadowOf(Looper.getMainLooper()).idle();
        DiPushCenter.INSTANCE.removeDmcPushListener(listener);

        assertEquals(1, got.size());
        assertEquals("d-1", got.get(0).msgId);
        assertEquals("o-77", got.get(0).msgBody.oid);
        assertEquals(Looper.getMainLooper().getThread(), threads.get(0));

        List<String> texts = new ArrayList<>();
        app.push.api.MessageHandler handler = new app.push.api.MessageHandler() {
            @Override
            public int getMsgType() {
                return 31;
            }

            @Override
            public void handleMessage(String msg) {
                texts.add(msg);
            }
        };
        DiPushCenter.INSTANCE.addCommonPushListener(handler);
        TPushManager.getInstance().receive(MsgType.kMsgTypeAppPushMessageReq.getValue(),
                new BinaryMsg.Builder().type(31).payload(ByteString.encodeUtf8("order cancelled")).build().toByteArray());
        TPushManager.getInstance().receive(MsgType.kMsgTypeAppPushMessageReq.getValue(),
                new BinaryMsg.Builder().type(32).payload(ByteString.encodeUtf8("other")).build().toByteArray());
        shadowOf(Looper.getMainLooper()).idle();
        DiPushCenter.INSTANCE.removeCommonPushListener(handler);
        assertEquals(1, texts.size());
        assertEquals("order cancelled", texts.get(0));
    }
}
