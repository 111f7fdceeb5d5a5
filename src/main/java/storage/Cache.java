package storage;

/** A cache of byte entries by key. */
public interface Cache {

    void initialize();

    DiskEntry get(String key);

    void put(String key, DiskEntry entry);

    /** The entry is no longer served; fullExpire also drops it from the store. */
    void invalidate(String key, boolean fullExpire);

    void remove(String key);

    void clear();

    /** One entry's bytes. */
    abstract class DiskEntry {
        public byte[] data;

        public abstract boolean isExpired();

        public abstract boolean isRefreshNeeded();
    }
}
