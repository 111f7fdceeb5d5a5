/*
 * Encrypted wrapper around a DiskLruCache in the app's files directory: put encrypts an entry's
 * bytes with Crypto before storing them, and get decrypts them on the way out. The underlying
 * cache is opened in the constructor if the directory already exists. Otherwise it opens on the
 * first call through ensureReady, which creates the directory. Every cache operation is
 * synchronized on the instance and calls ensureReady first. Checked crypto and IO failures, a
 * native library that can't be linked, or unavailable crypto make get return null and put skip the
 * write.
 */
package app.cache;

import android.content.Context;

import com.facebook.android.crypto.keychain.SharedPrefsBackedKeyChain;
import com.facebook.crypto.Crypto;
import com.facebook.crypto.Entity;
import com.facebook.crypto.exception.CryptoInitializationException;
import com.facebook.crypto.exception.KeyChainException;
import com.facebook.crypto.util.SystemNativeCryptoLibrary;

import java.io.File;
import java.io.IOException;

public class EncryptedDiskCache implements storage.Cache {
    /**
     * 2 * 1024 * 1024 = 2,097,152, passed to every DiskLruCache this class creates.
     */
    public static final int DISK_CACHE_SIZE = 2 * 1024 * 1024;
    public storage.DiskLruCache diskLruCache;
    public File cacheDir;
    public Crypto crypto;

    public boolean initialized;

    public EncryptedDiskCache(Context context, String cacheDirName) {
        crypto = new Crypto(new SharedPrefsBackedKeyChain(context), new SystemNativeCryptoLibrary());
        cacheDir = new File(context.getFilesDir().getAbsolutePath(), cacheDirName);
        if (cacheDir.exists()) {
            // Marks the cache open so that ensureReady won't create a second DiskLruCache.
            initialized = true;
            diskLruCache = new storage.DiskLruCache(cacheDir, DISK_CACHE_SIZE);
            initialize();
        }
    }

    public final void ensureReady() {
        if (!initialized) {
            openCache();
        }
    }

    public final void openCache() {
        // Set first because initialize calls ensureReady. With the flag still false, that would
        // call openCache again and recurse without end.
        initialized = true;
        // mkdirs does nothing for an existing directory, and its result is not checked.
        cacheDir.mkdirs();
        diskLruCache = new storage.DiskLruCache(cacheDir, DISK_CACHE_SIZE);
        initialize();
    }

    @Override
    public synchronized void initialize() {
        ensureReady();
        diskLruCache.initialize();
    }

    @Override
    public synchronized storage.Cache.DiskEntry get(String key) {
        ensureReady();
        if (key == null) {
            return null;
        }
        if (!crypto.isAvailable()) {
            return null;
        }

        storage.Cache.DiskEntry diskEntry = diskLruCache.get(key);
        // Entries with null data or fewer than two bytes are treated as misses and never
        // decrypted.
        if (diskEntry != null
                && diskEntry.data != null
                && diskEntry.data.length > 1) {
            try {
                // The entity given here has to match the one put encrypts with, or decryption
                // fails and the read returns null.
                byte[] serialized = crypto.decrypt(diskEntry.data, new Entity(""));
                // The returned entry carries plaintext in place of the stored ciphertext.
                diskEntry.data = serialized;
                return diskEntry;
            } catch (KeyChainException e) {
                e.printStackTrace();
            } catch (CryptoInitializationException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } catch (UnsatisfiedLinkError e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public synchronized void put(String key, storage.Cache.DiskEntry diskEntry) {
        ensureReady();
        if (key == null || diskEntry == null) {
            return;
        }
        if (!crypto.isAvailable()) {
            return;
        }

        try {
            // The caller's entry is modified: after this call its data holds ciphertext. Unlike in
            // get, runtime exceptions not listed here propagate to the caller.
            byte[] edata = crypto.encrypt(diskEntry.data, new Entity(""));
            diskEntry.data = edata;
            diskLruCache.put(key, diskEntry);
        } catch (KeyChainException e) {
            e.printStackTrace();
        } catch (CryptoInitializationException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized void invalidate(String key, boolean fetched) {
        ensureReady();
        diskLruCache.invalidate(key, fetched);
    }

    @Override
    public synchronized void remove(String key) {
        ensureReady();
        diskLruCache.remove(key);
    }

    @Override
    public synchronized void clear() {
        ensureReady();
        diskLruCache.clear();
    }

    /**
     * Entry type BaseCacheStore uses for every disk write. It always reports not expired and no
     * refresh needed.
     */
    public static class NullEntry extends storage.Cache.DiskEntry {
        @Override
        public boolean isExpired() {
            return false;
        }

        @Override
        public boolean isRefreshNeeded() {
            return false;
        }
    }
}
