package app.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.map.route.PlainRoute;
import picker.PoiClickCallback;

@RunWith(RobolectricTestRunner.class)
public class MapHelpersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void geoMathsMeasuresAndComparesPoints() {
        assertEquals(111_194, GeoUtils.calculateDistance(116.4, 39.0, 116.4, 40.0), 5);
        assertEquals(0.0, GeoUtils.calculateDistance(116.4, 39.9, 116.4, 39.9), 1.0);
        assertTrue(GeoUtils.isNearLatLng(new LatLng(39.9, 116.4), new LatLng(39.900005, 116.400005)));
        assertFalse(GeoUtils.isNearLatLng(new LatLng(39.9, 116.4), new LatLng(39.9001, 116.4)));
        assertFalse(GeoUtils.isSameLatLng(new LatLng(39.9, 116.4), new LatLng(39.900005, 116.4)));
        RpcPoi poi = poi(39.9, 116.4);
        assertTrue(GeoUtils.isSamePoi(poi, poi(39.9, 116.4)));
        assertFalse(GeoUtils.isSamePoi(poi, new RpcPoi()));
        assertEquals("wgs84", GeoUtils.coordinateSystem(com.didi.common.map.MapVendor.GOOGLE));
        assertEquals("gcj02", GeoUtils.coordinateSystem(null));
    }

    @Test
    public void cameraMovesAtOnceOrAfterItsAnimation() {
        Map map = new Map(context);
        MapCameraHelper.moveCameraTo(map, new LatLng(39.9, 116.4), false);
        assertEquals(new LatLng(39.9, 116.4), map.getCameraPosition().ndeenihhtntueenrredebbguz);

        MapCameraHelper.moveCamera(map, new LatLng(31.2, 121.5), true, true);
        assertEquals(new LatLng(39.9, 116.4), map.getCameraPosition().ndeenihhtntueenrredebbguz);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(new LatLng(31.2, 121.5), map.getCameraPosition().ndeenihhtntueenrredebbguz);
        assertEquals(18f, map.getCameraPosition().zoom, 0f);

        // a positive zoom is kept, also without animation
        MapCameraHelper.moveCameraWithZoom(map, new LatLng(30.0, 120.0), false, 12f);
        assertEquals(12f, map.getCameraPosition().zoom, 0f);
        // a move under way is stopped by the next one
        MapCameraHelper.moveCameraWithZoom(map, new LatLng(1, 1), true, 0f);
        MapCameraHelper.moveCameraTo(map, new LatLng(2, 2), false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(new LatLng(2, 2), map.getCameraPosition().ndeenihhtntueenrredebbguz);
    }

    @Test
    public void pickedPoiIsConfirmedOnlyWhenTheMapStandsOnIt() {
        Map map = new Map(context);
        MapCameraHelper.moveCameraTo(map, new LatLng(39.9, 116.4), false);
        CommonPoiSelectMarkerView pin = new CommonPoiSelectMarkerView(context);
        Callback near = new Callback(poi(39.9, 116.4));
        Callback far = new Callback(poi(39.8, 116.4));
        MapCameraHelper.waitForMarkerSelect(map, new HpCommonPoiMarker(pin), near, 50);
        MapCameraHelper.waitForMarkerSelect(map, new HpCommonPoiMarker(pin), far, 50);
        pin.startSelectAnimation();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, near.confirmed);
        assertEquals(0, far.confirmed);
    }

    @Test
    public void sensingRangeUsesTheDevicesSpeed() {
        assertFalse(SensingTypeChecker.isWithinSensingRange(100, 1, null, SensingTypeChecker.destinationSensingType));
        // no fix, no speed: never in range
        assertFalse(SensingTypeChecker.isWithinSensingRange(100, 1, context, SensingTypeChecker.destinationSensingType));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9);
        fix.setLongitude(116.4);
        fix.setSpeed(10f); // 36 km/h: one minute covers 600 m
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        assertTrue(SensingTypeChecker.isWithinSensingRange(500, 1, context, SensingTypeChecker.syncDepartureSensingType));
        assertFalse(SensingTypeChecker.isWithinSensingRange(700, 1, context, SensingTypeChecker.syncDepartureSensingType));
        assertTrue(SensingTypeChecker.isWithinSensingRange(700, 2, context, "other"));
        assertFalse(SensingTypeChecker.isWithinSensingRange(-1, 2, context, "other"));
    }

    @Test
    public void plainRouteGivesItsEndsAndStraightDistance() {
        PlainRoute route = new PlainRoute(Arrays.asList(new LatLng(39.9, 116.4), new LatLng(39.91, 116.4)));
        assertEquals(new LatLng(39.9, 116.4), route.getStartPoint());
        assertEquals(new LatLng(39.91, 116.4), route.getEndPoint());
        assertEquals("1111", route.getDistanceText());
        PlainRoute single = new PlainRoute(Collections.singletonList(new LatLng(39.9, 116.4)));
        assertEquals("", single.getDistanceText());
        assertEquals(null, single.getStartPoint());
    }

    private static RpcPoi poi(double lat, double lng) {
        RpcPoi poi = new RpcPoi();
        poi.base_info = new RpcPoiBaseInfo();
        poi.base_info.lat = lat;
        poi.base_info.lng = lng;
        return poi;
    }

    private static final class Callback implements PoiClickCallback {
        final RpcPoi poi;
        int confirmed;

        Callback(RpcPoi poi) {
            this.poi = poi;
        }

        @Override
        public RpcPoi getPoi() {
            return poi;
        }

        @Override
        public boolean shouldConfirm() {
            return true;
        }

        @Override
        public void confirm() {
            confirmed++;
        }
    }
}
