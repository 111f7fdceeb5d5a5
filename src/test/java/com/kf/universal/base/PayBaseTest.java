package com.kf.universal.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.Omega;
import com.kf.universal.base.http.HttpManager;
import com.kf.universal.base.omega.OmegaUtils;
import com.kf.universal.base.omega.OrderStore;
import com.kf.universal.base.open.PayProxyHolder;
import com.kf.universal.base.open.proxy.IParamProxy;
import com.kf.universal.base.proxy.HeaderProxyHolder;
import com.kf.universal.base.proxy.ParamProxyHolder;
import com.kf.universal.open.param.UniversalPayParams;
import com.kf.universal.pay.onecar.util.ConstantKitKt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bankcard.OrangeViewDelegate;

@RunWith(RobolectricTestRunner.class)
public class PayBaseTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        OrderStore.instance.setParams(null);
        Apollo.setDataProvider(null);
    }

    @Test
    public void paramProxyAlwaysGivesATokenAndRequestsCarryIt() {
        PayProxyHolder.getInstance().setParamProxy(null);
        assertEquals("{token=}", ParamProxyHolder.getProxy().getParams(context).toString());

        PayProxyHolder.getInstance().setParamProxy(new IParamProxy() {
            public String getToken(Context c) { return "tk"; }
            public HashMap<String, Object> getParams(Context c) {
                return new HashMap<>(Collections.singletonMap("uuid", "u1"));
            }
        });
        PayProxyHolder.getInstance().setHeaderProxy(c -> Collections.singletonMap("h", "v"));
        assertEquals("v", HeaderProxyHolder.getProxy().getHeaders(context).get("h"));
        UniversalPayParams order = new UniversalPayParams();
        order.oid = "o9";
        order.outToken = "out";
        HttpManager manager = new HttpManager(context, order, "http://127.0.0.1:1");
        Map<String, Object> params = manager.buildParamsWithExtra(Collections.singletonMap("lang", "en"),
                Collections.singletonMap("amount", 5));
        assertEquals("tk", params.get("token"));
        assertEquals("u1", params.get("uuid"));
        assertEquals("o9", params.get("oid"));
        assertEquals("en", params.get("lang"));
        assertEquals(5, params.get("amount"));
    }

    @Test
    public void orderEventsCarryTheOrderAndPrepaySourceIsOne() {
        OmegaUtils.trackOrderEvent("kf_a");
        List<Omega.Event> events = Omega.getTrackedEvents();
        assertTrue(events.get(events.size() - 1).attrs.isEmpty());
        UniversalPayParams order = new UniversalPayParams();
        order.oid = "o1";
        order.source = 3;
        order.isPrepay = true;
        OrderStore.instance.setParams(order);
        OmegaUtils.trackOrderEvent("kf_b");
        Map<String, Object> attrs = Omega.getTrackedEvents().get(events.size()).attrs;
        assertEquals("o1", attrs.get("order_id"));
        assertEquals(1, attrs.get("source"));
    }

    @Test
    public void ocrExperimentFollowsTheToggleAndUploadsAboveTheLevel() {
        OrangeViewDelegate experiments = new OrangeViewDelegate();
        assertFalse(experiments.shouldUploadImage(9));
        Apollo.setDataProvider(name -> OrangeViewDelegate.CHINA_IMAGE_UPLOAD_SWITCH.equals(name)
                ? "{\"allow\":1,\"params\":{\"process_result_code\":3}}" : null);
        experiments.setParams(new HashMap<>(experiments.buildParamMap()));
        assertFalse(experiments.isDateExpireEnabled());
        assertFalse(experiments.shouldUploadImage(3));
        assertTrue(experiments.shouldUploadImage(4));
    }

    @Test
    public void highlightHidesBlankTextAndMarksBracedParts() {
        TextView view = new TextView(context);
        assertFalse(ConstantKitKt.highLight(view, " ", 0xFFFF0000, 0, null, false, null, null));
        assertEquals(View.GONE, view.getVisibility());
        assertTrue(ConstantKitKt.highLight(view, "Pay {12}", 0xFFFF0000, 0, null, false, null, null));
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals("Pay 12", view.getText().toString());
        assertEquals(0, ConstantKitKt.getColorSafely(null, 1));
    }
}
