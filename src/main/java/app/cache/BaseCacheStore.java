/*
 * Two-level store: the put methods update an in-memory LRU at once and queue an encrypted disk
 * write of the value's bytes, while putBytes writes to disk only. getObject reads memory first and
 * falls back to the decrypted disk bytes, so a hit returns the original object from memory but a
 * byte array from disk. The disk cache is created lazily by ensureInitialized, which putDiskAsync
 * and getDiskEntry call first. The constructor rejects directory names that fail
 * checkCacheDirName.
 */
package app.cache;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public abstract class BaseCacheStore extends event.EventSource {

    public String cacheDirName;

    public MemoryCache<Object> memoryCache;
    /**
     * Null until ensureInitialized first runs.
     */
    public EncryptedDiskCache diskCache;

    public BaseCacheStore(@NonNull String cacheDirName) {
        checkCacheDirName(cacheDirName);
        this.cacheDirName = cacheDirName;
        this.memoryCache = new MemoryCache<>();
    }

    public static void checkCacheDirName(String cacheDirName) {
        // One fixed name is accepted without consulting the listener.
        if (cacheDirName.equals("com.didi.sdk.login.c.j")) {
            return;
        }
        config.ConstantListener listener = config.ConstantHolder.getInstance().getConstantListener();
        if (listener == null) {
            throw new NullPointerException("ConstantListener not set, please call ConstantHolder.getInstance().setConstantListener");
        }
        // Accepts a name that starts with any business id; e.g. ids {"ab"} accept "ab_x" but
        // reject "x_ab". An empty id list always throws.
        for (String businessId : listener.getBusinessIds()) {
            if (cacheDirName.startsWith(businessId)) {
                return;
            }
        }
        throw new IllegalArgumentException("cacheDirName not start with business id!");
    }

    public void putString(Context context, String key, String value) {
        if (key == null || value == null) {
            return;
        }
        putMemory(key, value);

        final EncryptedDiskCache.NullEntry disk = new EncryptedDiskCache.NullEntry();
        // Uses the platform default charset, matching how getDiskEntry rebuilds bytes from a
        // string held in memory.
        disk.data = value.getBytes();

        putDiskAsync(context, key, disk);
    }

    public void putLong(Context context, String key, long value) {
        if (key == null) {
            return;
        }
        putMemory(key, value);

        final EncryptedDiskCache.NullEntry disk = new EncryptedDiskCache.NullEntry();
        disk.data = codec.LongSerializer.toBytes(value);

        putDiskAsync(context, key, disk);
    }

    public void putBytes(Context context, String key, byte[] value) {
        // Unlike the other put methods, this has no value null check and drops any memory value
        // for the key, so later reads come from disk only.
        if (key != null) {
            removeMemory(key);
        }
        final EncryptedDiskCache.NullEntry disk = new EncryptedDiskCache.NullEntry();
        disk.data = value;

        putDiskAsync(context, key, disk);
    }

    public void putParcelable(Context context, String key, Parcelable parcelable) {
        if (key == null || parcelable == null) {
            return;
        }
        putMemory(key, parcelable);

        final EncryptedDiskCache.NullEntry disk = new EncryptedDiskCache.NullEntry();
        disk.data = codec.ParcelSerializer.toBytes(parcelable);

        putDiskAsync(context, key, disk);
    }

    public void putObject(Object object) {
        publish(object);
    }

    public Object getObject(Context context, String key) {
        Object object = getMemory(key);
        if (object != null) {
            return object;
        }

        // getDiskEntry never returns null, so a miss on both levels shows up as null data.
        storage.Cache.DiskEntry diskEntry = getDiskEntry(context, key);
        if (diskEntry != null && diskEntry.data != null) {
            return diskEntry.data;
        }

        return null;
    }

    public void putRaw(Object object) {
        deliver(object);
    }

    public void addListener(event.ResultListener listener) {
        registerListener(listener);
    }

    /**
     * The disk cache is created on the calling thread before the task is queued. The method
     * returns before the encrypted write runs, and write failures are not reported back.
     */
    public void putDiskAsync(final Context context, final String key, final EncryptedDiskCache.NullEntry value) {
        ensureInitialized(context);
        // 线程池执行
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                diskCache.put(key, value);
            }
        });
    }

    public void putMemoryWithTtl(String key, Object value, long ttl) {
        memoryCache.put(key, value, ttl);
    }

    /**
     * The EXPIRED marker makes isExpired report true for the key at once. getMemory still returns
     * the value because reads ignore the TTL.
     */
    public void putMemory(String key, Object value) {
        // 上层调用来保证参数合法，这里不做容错增强
        putMemoryWithTtl(key, value, MemoryCache.EXPIRED);
    }

    public void removeMemory(String key) {
        memoryCache.remove(key);
    }

    /**
     * Does not create the disk cache, so before any disk access in this store a stored file for
     * the key is left in place.
     */
    public void removeDisk(String key) {
        if(diskCache != null) {
            diskCache.remove(key);
        }
    }

    public void removeAll(String key) {
        removeMemory(key);
        removeDisk(key);
    }

    public Object getMemory(String key) {
        Object value = memoryCache.get(key);

        return value;
    }

    /**
     * A miss yields an entry with null data. A String, Long or Parcelable still in memory is
     * re-encoded the way its put method encoded it, which skips the disk; e.g. a memory Long 5
     * gives LongSerializer.toBytes(5). Anything else falls back to the disk copy.
     */
    public EncryptedDiskCache.NullEntry getDiskEntry(Context context, String key) {
        ensureInitialized(context);

        if (diskCache == null) {
            return new EncryptedDiskCache.NullEntry();
        }

        EncryptedDiskCache.NullEntry entry = new EncryptedDiskCache.NullEntry();
        Object buffer = getMemory(key);
        if (buffer instanceof Long) {
            entry.data = codec.LongSerializer.toBytes((Long) buffer);
        } else if (buffer instanceof String) {
            entry.data = ((String) buffer).getBytes();
        } else if (buffer instanceof Parcelable) {
            entry.data = codec.ParcelSerializer.toBytes((Parcelable) buffer);
        } else {
            storage.Cache.DiskEntry value = diskCache.get(key);
            if (value != null) {
                entry.data = value.data;
            }
        }
        return entry;
    }

    /**
     * Double-checked creation under a class-wide lock, so concurrent first calls build only one
     * EncryptedDiskCache. The lock is shared by all stores.
     */
    public final void ensureInitialized(Context context) {
        if (diskCache != null) {
            return;
        }
        synchronized (BaseCacheStore.class) {
            if (diskCache == null) {
                // 保证线程安全
                diskCache = new EncryptedDiskCache(context, cacheDirName);
                diskCache.initialize(); // 初始化磁盘缓存
            }
        }
    }

    /**
     * A key absent from memory counts as expired.
     */
    public boolean isExpired(String key) {
        return memoryCache.isExpired(key);
    }

}
