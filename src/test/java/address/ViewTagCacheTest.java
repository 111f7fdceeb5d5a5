package address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ViewTagCacheTest {

    @Test
    public void firstKeyOwnsTheCacheUntilItReleases() {
        ViewTagCache cache = new ViewTagCache();
        CitySelectCallback callback = city -> { };
        cache.bindKey(1);
        cache.bindKey(2);
        cache.setValue("v");
        cache.setCallback(callback);
        assertNull(cache.getValueByKey(2));
        assertSame(callback, cache.getCallbackByKey(1));

        cache.release(2);
        assertEquals("v", cache.getValueByKey(1));
        cache.release(1);
        cache.bindKey(2);
        assertNull(cache.getValueByKey(2));
        assertNull(cache.getCallbackByKey(2));
    }
}
