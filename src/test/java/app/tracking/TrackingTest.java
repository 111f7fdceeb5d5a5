package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didichuxing.tracklib.AppSource;
import com.didichuxing.tracklib.Country;
import com.didichuxing.tracklib.GPSCoordinate;
import com.didichuxing.tracklib.ITrackerContext;
import com.didichuxing.tracklib.model.TimeStampedData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    private static TimeStampedData at(long time) {
        return () -> time;
    }

    @Test
    public void cacheDropsExpiredDuplicateAndTooCloseSamples() {
        long now = System.currentTimeMillis();
        CacheCollection<TimeStampedData> cache = new CacheCollection<>(10_000, false);
        cache.add(at(now - 20_000));
        cache.add(at(now - 5_000));
        assertEquals(1, cache.size());
        cache.add(at(now - 5_000));
        assertEquals(1, cache.size());
        cache.setMinInterval(1_000);
        cache.add(at(now - 4_500));
        cache.add(at(now - 3_000));
        assertEquals(2, cache.size());
        assertEquals(now - 3_000, cache.getRecent(1).get(0).getTimeStamp());
        assertEquals(1, cache.getInRange(now - 4_000, now).size());
        assertEquals(0, cache.getInRange(now, now - 4_000).size());
        assertEquals(2, cache.drainAll().size());
        assertTrue(cache.isEmpty());
    }

    @Test
    public void driverContextKeepsItsCountryPerDriver() {
        Context context = RuntimeEnvironment.getApplication();
        DriverContext driver = new DriverContext();
        driver.update(new ITrackerContext() {
            public String getToken() { return "t"; }
            public String getDriverId() { return "42"; }
            public int getBizType() { return SecurityTrackerConstants.BizTypes.BIZ_TYPE_HITCHHIKING; }
            public int getDataSourceType() { return 1; }
            public Country getCountry() { return new Country("CN"); }
            public GPSCoordinate getGPSCoordinate() { return new GPSCoordinate("wgs84"); }
            public AppSource getAppSource() { return AppSource.DIDI_HITCHHIKING; }
        });
        assertEquals("C42", driver.getDriverKey());
        assertTrue(driver.isCountryChanged(context));
        driver.save(context);
        assertEquals("CN", driver.savedCountry(context));
        assertEquals("wgs84", driver.readCoordinate(context));
        assertFalse(driver.isCountryChanged(context));
    }
}
