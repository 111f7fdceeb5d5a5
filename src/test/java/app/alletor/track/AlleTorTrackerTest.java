package app.alletor.track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.didichuxing.omega.sdk.Omega;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import alletor.AlleTorTrackInfo;

@RunWith(RobolectricTestRunner.class)
public class AlleTorTrackerTest {

    @Test
    public void pickUpLinkEventsCarryTheSceneThePlaceAndTheUser() {
        Context context = RuntimeEnvironment.getApplication();
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        AlleTorTrackInfo info = new AlleTorTrackInfo();
        info.orderId = "o-1";
        info.context = context;
        info.alleTorParam = new AlleTorTrackInfo.Param();
        info.alleTorParam.address = new RpcPoiBaseInfo();
        info.alleTorParam.address.poi_id = "p-9";

        AlleTorTracker.trackVioLink("departure_confirm_page", "s-1", info, "3");
        Map<String, Object> attrs = last("map_vio_link_sw");
        assertEquals(4, attrs.get("sence"));
        assertEquals("s-1", attrs.get("search_id"));
        assertEquals("p-9", attrs.get("poi_id"));
        assertEquals(39.9, attrs.get("user_lat"));

        AlleTorTracker.trackVioLink("nowhere", "s-2", null, "3");
        assertEquals(-1, last("map_vio_link_sw").get("sence"));
        assertFalse(last("map_vio_link_sw").containsKey("order_id"));

        info.alleTorParam = null;
        AlleTorTracker.trackSixFiveVioLink("main_page", "s-3", info);
        Map<String, Object> sixFive = last("map_six_five_vio_link_sw");
        assertEquals("2", sixFive.get("map_kind"));
        assertFalse(sixFive.containsKey("poi_id"));
    }

    private static Map<String, Object> last(String name) {
        List<Omega.Event> events = Omega.getTrackedEvents();
        for (int i = events.size() - 1; i >= 0; i--) {
            if (events.get(i).name.equals(name)) return events.get(i).attrs;
        }
        throw new AssertionError("no event " + name);
    }
}
