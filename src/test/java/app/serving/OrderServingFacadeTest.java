package app.serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.didi.sdk.business.core.locationreport.db.Track;
import com.didi.sdk.business.core.msg.api.model.HomeMsg;
import com.peltelin.driver.app.third.audiorecorder.AudioRecorderInitHelper;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import home.msg.HomeMsgRouter;

/** The order the trip serves is the serving facade's session; an order message opens its serving page. */
@RunWith(RobolectricTestRunner.class)
public class OrderServingFacadeTest {

    @After
    public void endTrip() {
        AudioRecorderInitHelper.setServing(null, 0);
    }

    private static String openOrderMessage(String extendValue) {
        HomeMsg msg = new HomeMsg();
        msg.mExtendValue = extendValue;
        Application app = RuntimeEnvironment.getApplication();
        HomeMsgRouter.dispatchPortal(app, HomeMsgRouter.PORTAL_ORDER, msg);
        Intent intent = shadowOf(app).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(OrderServingFacade.ServingPage.class, intent).setup().get();
        assertTrue(DelegatingServingFacade.getInstance().isServingPage(page));
        ViewGroup content = page.findViewById(android.R.id.content);
        return ((TextView) content.getChildAt(0)).getText().toString();
    }

    @Test
    public void theServedOrderIsTheSessionAndItsMessageOpensItsPage() {
        AudioRecorderInitHelper.setServing("serve-1", 1);
        assertTrue(DelegatingServingFacade.getInstance().isReady());
        Track.OrderData row = Track.OrderData.fromCurrentOrder();
        assertEquals(NOrderInfo.STATUS_ON_BOARD, row.orderStatus);
        assertEquals(Track.FLAG_OFF, row.carpoolFlag);
        assertEquals("Order serve-1\nIn service", openOrderMessage("{\"oid\":\"serve-1\",\"travel_id\":\"t-1\"}"));

        AudioRecorderInitHelper.setServing(null, 0);
        assertEquals("Order serve-1\nNot in service", openOrderMessage("{\"oid\":\"serve-1\"}"));
    }
}
