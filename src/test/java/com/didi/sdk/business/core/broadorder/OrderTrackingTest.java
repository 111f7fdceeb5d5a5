package com.didi.sdk.business.core.broadorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.core.broadorder.track.BroadOrderTechOmegaUtil;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;
import com.peltelin.driver.order_serving.ServingOmegaUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

/** Broadcast orders that stay in the cache or whose page never opens are reported; serving events are tracked. */
@RunWith(RobolectricTestRunner.class)
public class OrderTrackingTest {

    @After
    public void tearDown() {
        Apollo.setDataProvider(null);
        BroadOrderTechOmegaUtil.Companion.onToggleChanged(Apollo.getToggle("kfdriver_mixing_err_report", false));
    }

    private static List<Omega.Event> errorsOf(String oid) {
        return Omega.getTrackedEvents().stream()
                .filter(e -> e.name.equals("tech_broadorder_err") && oid.equals(e.attrs.get("oid")))
                .collect(Collectors.toList());
    }

    @Test
    public void aCachedOrderNotClearedInTimeIsReportedAndAStoppedPageTrackIsNot() {
        Apollo.setDataProvider(name -> "kfdriver_mixing_err_report".equals(name)
                ? "{\"allow\":1,\"params\":{\"broadorder_cache_timeout\":2,\"broadorder_show_timeout\":3}}" : null);
        BroadOrderTechOmegaUtil.Companion.onToggleChanged(Apollo.getToggle("kfdriver_mixing_err_report", false));

        BroadOrderTechOmegaUtil.trackBroadOrderCacheTimeout("bo-1");
        BroadOrderTechOmegaUtil.startBroadOrderPageTrack("bo-2");
        BroadOrderTechOmegaUtil.stopBroadOrderPageTrack("bo-2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        List<Omega.Event> cache = errorsOf("bo-1");
        assertEquals(1, cache.size());
        assertEquals(1, cache.get(0).attrs.get("type"));
        assertEquals(2000L, cache.get(0).attrs.get("bo_cache_timeout"));
        assertTrue(errorsOf("bo-2").isEmpty());
    }

    @Test
    public void withTheSwitchOffNothingIsWatched() {
        BroadOrderTechOmegaUtil.trackBroadOrderCacheTimeout("bo-3");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(errorsOf("bo-3").isEmpty());
    }

    @Test
    public void aTechnicalCancelIsTrackedWithItsType() {
        ServingOmegaUtil.cancelTechOrderType3("so-1");
        Omega.Event last = Omega.getTrackedEvents().get(Omega.getTrackedEvents().size() - 1);
        assertEquals("tech_order_cancel", last.name);
        assertEquals("so-1", last.attrs.get("oid"));
        assertEquals(3, last.attrs.get("type"));
    }
}
