package poi.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.didichuxing.omega.sdk.Omega;
import com.sdk.poibase.PoiSelectParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DropoffMapTrackerTest {

    private static Map<String, Object> last(String name, String searchId) {
        List<Omega.Event> events = Omega.getTrackedEvents();
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).name.equals(name) && searchId.equals(events.get(i).attrs.get("searchid"))) {
                return events.get(i).attrs;
            }
        }
        throw new AssertionError("no " + name);
    }

    @Test
    public void tipsBarAndConfirmEventsCarryPageAndPassenger() {
        PoiSelectParam<Object, Object> param = new PoiSelectParam<>();
        param.addressType = 2;
        param.getUserInfoCallback = new PoiSelectParam.UserInfoCallback() {
            @Override public String getUid() { return "p-7"; }

            @Override public String getToken() { return "t"; }
        };
        DropoffMapTracker.Companion.trackTipsBarShow(param, "s-dmt", true);
        Map<String, Object> show = last("map_wyc_sug_tipsbar_sw", "s-dmt");
        assertEquals("indvdestination", show.get("page_id"));
        assertEquals("p-7", show.get("passager_id"));
        assertEquals("", show.get("entrance_page_id"));
        assertEquals(1, show.get("is_have_search_button"));

        param.addressType = 3;
        DropoffMapTracker.Companion.trackTipsBarClick(param, "s-dmt-2");
        assertFalse(last("map_wyc_sug_tipsbar_ck", "s-dmt-2").containsKey("page_id"));

        DropoffMapTracker.Companion.trackDropoffConfirm(param, DropoffMapTracker.Companion.getDROPOFF_MAP_PAGE_TYPE_POINT(),
                null, "Gate", "d1", "Gate 1", "s-dmt-3");
        Map<String, Object> confirm = last("map_wyc_select_dropoff_map_page_dropoff_confirm_ck", "s-dmt-3");
        assertEquals(2, confirm.get("dropoff_map_page_type"));
        assertEquals("", confirm.get("poi_id"));
        assertEquals("d1", confirm.get("dropoff_id"));
    }
}
