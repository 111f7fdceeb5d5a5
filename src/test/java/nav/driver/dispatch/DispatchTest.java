package nav.driver.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.hawiinav.outer.navigation.NavUrlSwitch;
import com.didi.map.setting.sdk.SettingSourceSwitch;
import com.didi.nav.sdk.driver.utils.BusinessReportUtils;
import com.didi.navi.outer.json.DriverRouteParamReq;
import com.didichuxing.map.maprouter.sdk.base.MapRouterParam;
import com.didichuxing.omega.sdk.Omega;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.poi.PoiUrls;
import presenter.BusinessPresenter;
import presenter.OrangePresenter;
import state.NavStateManager;

/** Business scenes start once and restart with new params; a source switch moves every module's source. */
@RunWith(RobolectricTestRunner.class)
public class DispatchTest {

    static class ScenePresenter implements BusinessPresenter {
        final List<MapRouterParam> starts = new ArrayList<>();
        boolean stopped;

        public void start(MapRouterParam param) {
            starts.add(param);
        }

        public void stop() {
            stopped = true;
        }
    }

    @Test
    public void aSceneStartsOnceRestartsAndStops() {
        BusinessDispatcher dispatcher = new BusinessDispatcher();
        ScenePresenter sendOff = new ScenePresenter();
        MapRouterParam first = new MapRouterParam();
        MapRouterParam second = new MapRouterParam();
        assertSame(sendOff, dispatcher.start(null, "SendOffScene", first, (c, p) -> sendOff));
        assertSame(sendOff, dispatcher.start(null, "SendOffScene", second, null));
        assertEquals(List.of(first, second), sendOff.starts);
        assertSame(sendOff, dispatcher.getSendBusinessPresenter());

        int events = Omega.getTrackedEvents().size();
        dispatcher.start(null, "PickUpScene", first, (c, p) -> new ScenePresenter());
        assertTrue(Omega.getTrackedEvents().subList(events, Omega.getTrackedEvents().size()).stream()
                .anyMatch(e -> e.name.equals(BusinessReportUtils.EVENT_ACTIVE_BUSINESSES)));

        dispatcher.stop("SendOffScene");
        assertTrue(sendOff.stopped);
        assertEquals(3, NavStateManager.getInstance().getState());
        assertNull(dispatcher.getBusinessPresenter("SendOffScene"));
        assertNull(new MapRouterBusinessDispatcher().start(null, "SendOffScene", first, (c, p) -> null));
    }

    @Test
    public void theSourceTypeSwitchesEveryModule() {
        BizSourceManager.setDriverSourceType(DriverRouteParamReq.DriverSourceType.SourceTypeHxz);
        assertFalse(BizSourceManager.getInstance().isHonghu());
        assertEquals(BizSourceManager.HXZ_BASE_URL + BizSourceManager.USER_LOCATION_PATH, BizSourceManager.getInstance().getUserLocationUrl());
        assertFalse(SettingSourceSwitch.isHonghu());
        assertFalse(PoiUrls.isHonghu());
        assertTrue(NavUrlSwitch.isSecondDomain());
        assertEquals(DriverRouteParamReq.DriverSourceType.SourceTypeHxz, OrangePresenter.getInstance().getDriverSourceType());

        BizSourceManager.setDriverSourceType(null);
        assertTrue(BizSourceManager.getInstance().isHonghu());
        assertEquals(BizSourceManager.HONGHU_BASE_URL + BizSourceManager.REPORT_STATUS_PATH, BizSourceManager.getInstance().getReportStatusUrl());
        assertTrue(PoiUrls.isHonghu());
        assertFalse(NavUrlSwitch.isSecondDomain());
    }
}
