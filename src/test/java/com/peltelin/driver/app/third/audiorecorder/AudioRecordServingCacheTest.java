package com.peltelin.driver.app.third.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.foundation.core.audiorecorder.recorder.ExtendRecordControlApollo;
import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.model.RecordInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** After a trip the recording goes on for the orders' extra seconds, then stops. */
@RunWith(RobolectricTestRunner.class)
public class AudioRecordServingCacheTest {

    private final AudioRecordServingCacheManager cache = AudioRecordServingCacheManager.INSTANCE;

    @After
    public void tearDown() {
        Apollo.setDataProvider(null);
        cache.clearTotalRecordCache();
    }

    private static NOrderInfo order(String oid) {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = oid;
        order.mStatus = NOrderInfo.STATUS_ON_BOARD;
        order.mRecordInfo = new RecordInfo(RecordInfo.FLAG_RECORD);
        return order;
    }

    @Test
    public void theTripsRecordingGoesOnForTheDelayAfterTheTripEnds() {
        Apollo.setDataProvider(name -> ExtendRecordControlApollo.TOGGLE.equals(name) ? "{\"allow\":1}" : null);
        cache.initNoCarpoolRecordDelayDuration(3, 1);
        cache.init(new ArrayList<>(List.of(order("rec-1"))));
        assertEquals("rec-1", cache.getValidRecordOrderIds());

        cache.onTravelEnd();
        cache.initRecordCacheDelayDuration("rec-1", 0, false);
        assertEquals(3L, cache.getShortestRecordDuration());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(cache.isAllRecordStopped());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(cache.isAllRecordStopped());
        assertTrue(cache.getAllRecordCache().isEmpty());
    }

    @Test
    public void anEvaluatedOrderWithoutExtraTimeIsDropped() {
        Apollo.setDataProvider(name -> ExtendRecordControlApollo.TOGGLE.equals(name) ? "{\"allow\":1}" : null);
        NOrderInfo evaluated = order("rec-3");
        evaluated.mStatus = NOrderInfo.STATUS_EVALUATED;
        cache.init(new ArrayList<>(List.of(evaluated)));
        cache.onTravelEnd();
        cache.initRecordCacheDelayDuration("rec-unknown", 5, false);
        assertEquals("rec-3", cache.getValidRecordOrderIds());
        cache.initRecordCacheDelayDuration("rec-3", 0, false);
        assertTrue(cache.getAllRecordCache().isEmpty());
    }
}
