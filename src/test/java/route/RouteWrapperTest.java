package route;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.common.map.model.LatLng;

import org.junit.Test;

import java.util.Arrays;

import app.map.route.PlainRoute;
import app.route.AngleUtils;

public class RouteWrapperTest {

    @Test
    public void wrapsARouteOrFallsBackWithoutOne() {
        RouteWrapper wrapper = new RouteWrapper(new PlainRoute(Arrays.asList(new LatLng(39.9, 116.4), new LatLng(39.91, 116.41))));
        assertTrue(wrapper.isValid());
        assertEquals(39.9, wrapper.getStartPoint().latitude, 0);
        assertFalse(wrapper.isTolled());
        assertEquals(2, wrapper.getLatLngs().size());

        RouteWrapper none = new RouteWrapper(null);
        assertFalse(none.isValid());
        assertNull(none.getRoutePoints());
        assertEquals(0, none.getDistance());
        assertFalse(new RouteWrapper(new PlainRoute(Arrays.asList(new LatLng(1, 1)))).isValid());
    }

    @Test
    public void anglesWrapAroundNorth() {
        assertEquals(-20f, AngleUtils.angleDifference(350f, 10f), 0);
        assertEquals(370f, AngleUtils.unwrapAngle(350f, 10f), 0);
        assertEquals(90f, AngleUtils.computeBearing(new com.didi.map.outer.model.LatLng(0, 0),
                new com.didi.map.outer.model.LatLng(0, 1)), 1e-3);
        assertEquals(0f, AngleUtils.computeBearing(null, new com.didi.map.outer.model.LatLng(0, 1)), 0);
    }
}
