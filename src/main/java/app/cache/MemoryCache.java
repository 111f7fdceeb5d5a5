/*
 * Size-bounded in-memory cache that maps string keys to values tagged with a time-to-live. Every
 * access to the LruCache is synchronized on the cache itself. Reads return the stored value
 * regardless of its TTL. Callers check freshness separately through isExpired, which also treats a
 * missing key as expired.
 */
package app.cache;

import androidx.collection.LruCache;

public class MemoryCache<T> {
    /**
     * With LruCache's default entry size of one, this caps the cache at 32 entries and evicts the
     * least recently used one beyond that.
     */
    public static final int MAX_SIZE = 32;

    /**
     * 永不过期
     */
    public static final int NEVER = -1;
    public static final int EXPIRED = -2;

    public LruCache<String, CacheEntry> cache = new LruCache<>(MAX_SIZE);

    public MemoryCache() {
    }

    public final CacheEntry getEntry(String key) {
        synchronized (cache) {
            return cache.get(key);
        }
    }

    public T get(String key) {
        CacheEntry value = getEntry(key);
        return value == null ? null : value.getValue();
    }

    public void remove(String key) {
        synchronized (cache) {
            cache.remove(key);
        }
    }

    public void put(String key, T value, long expired) {
        CacheEntry cacheEntry = new CacheEntry(value, expired);
        synchronized (cache) {
            cache.put(key, cacheEntry);
        }
    }

    public boolean isExpired(String key) {
        CacheEntry entry = getEntry(key);
        return entry == null || entry.isExpired();
    }

    /**
     * Non-static so that it can use the outer type parameter T.
     */
    public class CacheEntry {
        public T value;

        /**
         * 过期时间（-1:永不, -2:已过期）
         */
        public long ttl;
        public long createTime;

        public CacheEntry(T t, long l) {
            value = t;
            ttl = l;
            createTime = System.currentTimeMillis();
        }

        /**
         * Other ttl values are milliseconds after createTime; e.g. ttl 5000 is still fresh at
         * exactly 5000 ms and expired after it. Negative values other than the two markers always
         * read as expired.
         */
        public boolean isExpired() {
            if (ttl == NEVER) {
                return false;
            } else if (ttl == EXPIRED) {
                return true;
            }

            long now = System.currentTimeMillis();
            return now - createTime > ttl;
        }

        public T getValue() {
            return value;
        }
    }
}
