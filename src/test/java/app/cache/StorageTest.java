package app.cache;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.didi.sdk.business.api.Route;
import com.didi.sdk.foundation.storage.core.impl.MmkvStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import quavara.QuavaRaFactory;
import storage.Cache;
import storage.DiskLruCache;

@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void cacheStoreServesFromMemoryAndNeedsABusinessIdFolder() {
        Context context = RuntimeEnvironment.getApplication();
        BaseCacheStore store = new BaseCacheStore("hhdriver_orders") {
        };
        store.putString(context, "city", "Beijing");
        store.putLong(context, "count", 3L);
        assertEquals("Beijing", store.getObject(context, "city"));
        assertArrayEquals(codec.LongSerializer.toBytes(3L), store.getDiskEntry(context, "count").data);
        store.removeAll("city");
        assertNull(store.getMemory("city"));

        assertThrows(IllegalArgumentException.class, () -> new BaseCacheStore("other_dir") {
        });
    }

    @Test
    public void diskLruCacheKeepsBytesUnderItsSize() {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lru");
        DiskLruCache cache = new DiskLruCache(dir, 10);
        cache.initialize();
        cache.put("a", entry(new byte[]{1, 2, 3, 4, 5, 6}));
        cache.put("b", entry(new byte[]{7, 8, 9, 10, 11, 12}));
        assertNull(cache.get("a"));
        assertArrayEquals(new byte[]{7, 8, 9, 10, 11, 12}, cache.get("b").data);
        cache.invalidate("b", true);
        assertNull(cache.get("b"));
    }

    @Test
    public void factoryMakesMmkvStorageOnThisSdk() {
        Route.Storage storage = new QuavaRaFactory().createStorage("permission_storage_control");
        assertTrue(storage instanceof MmkvStorage);
        storage.putLong("k", 42L);
        assertEquals(42L, new QuavaRaFactory().createStorage("permission_storage_control").getLong("k", 0));
    }

    private static Cache.DiskEntry entry(byte[] data) {
        EncryptedDiskCache.NullEntry entry = new EncryptedDiskCache.NullEntry();
        entry.data = data;
        return entry;
    }
}
