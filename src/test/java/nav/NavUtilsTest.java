package nav;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.map.outer.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NavUtilsTest {

    @Test
    public void distancesTimesAndCoordinates() {
        assertEquals("850", NavUtils.formatDistance(850));
        assertEquals("1.2", NavUtils.formatDistance(1234));
        assertEquals("120", NavUtils.formatDistance(120_500));
        assertEquals("0", NavUtils.formatDistance(-5));
        assertEquals(NavUtils.KM_UNIT, NavUtils.getDistanceUnit(1000));
        assertArrayEquals(new int[]{1, 35}, NavUtils.splitMinutes(95));
        assertArrayEquals(new int[]{0, 1}, NavUtils.splitMinutes(0));
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("小时", NavUtils.getTimeUnitLong(context, 90, false));
        assertEquals("分钟", NavUtils.getTimeUnitLong(context, 90, true));
        assertFalse(NavUtils.isValidLatLngValues(0, 0));
        assertTrue(NavUtils.isValidLatLngValues(39.9, 116.4));
        assertEquals(1113, NavUtils.calcGeoDistance(new LatLng(39.9, 116.4), new LatLng(39.91, 116.4)), 5);
        assertEquals(com.didi.nav.sdk.common.R.drawable.nav_high_way_exit_icon_fast, NavUtils.getHighwayIconRes(true, false));
    }
}
