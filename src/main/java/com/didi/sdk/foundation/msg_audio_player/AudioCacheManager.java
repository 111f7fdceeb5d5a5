/*
 * Tracks a ready or pending status per text and stores audio bytes for that text either in a weak
 * in-memory map or as a file in the app cache directory. Both stores derive their key from the
 * text through CacheKeyUtil and upper-case it, so a lookup must pass the same text that was used
 * when storing. getCachedData looks in memory first and falls back to the file, while storeData
 * writes to only one of the two.
 */
package com.didi.sdk.foundation.msg_audio_player;

import com.didi.sdk.business.api.AppProvider;
import com.didi.sdk.tools.utils.CacheKeyUtil;
import com.didi.sdk.tools.utils.FileUtil;
import com.didichuxing.foundation.io.StreamUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.WeakHashMap;

/**
 * Keeps a status per key and the audio data, either in memory or in the cache directory.
 */
public final class AudioCacheManager {
    /**
     * Status per raw text, holding STATUS_READY or STATUS_PENDING; a missing key means the text
     * has no status.
     */
    public final HashMap<String, Integer> statusMap = new HashMap<>();
    // memory key of the text -> audio data
    public final WeakHashMap<String, byte[]> dataCache = new WeakHashMap<>();
    public static final String ANNOUNCE_KEY = "announce";
    public static final int STATUS_READY = 0;
    public static final int STATUS_PENDING = 1;
    public static volatile AudioCacheManager INSTANCE;

    /**
     * Double-checked locking: the volatile field lets later callers skip the lock, and the second
     * null check inside the lock stops two threads that both saw null from each creating an
     * instance.
     */
    public static AudioCacheManager getInstance() {
        if (INSTANCE == null) {
            synchronized (AudioCacheManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AudioCacheManager();
                }
            }
        }
        return INSTANCE;
    }

    public void clearStatus() {
        statusMap.clear();
    }

    public void setStatus(String key, int status) {
        statusMap.put(key, status);
    }

    /**
     * Only an existing status is set back to ready; a text with no status stays absent and is not
     * added.
     */
    public void resetStatus(String text) {
        if (statusMap.get(text) != null) {
            setStatus(text, STATUS_READY);
        }
    }

    /**
     * False both when the text has no status and when its status is pending.
     */
    public boolean isReady(String text) {
        return statusMap.get(text) != null && statusMap.get(text) == STATUS_READY;
    }

    /**
     * Always stores in the memory map, never in the file.
     */
    public void cacheData(String text, byte[] data) {
        storeData(text, data, true);
    }

    public byte[] getCachedData(String text) {

        byte[] target = dataCache.get(getMemoryKey(text));
        if (target == null) {
            // On a memory miss the whole cache file is read; a missing or unreadable file gives
            // null instead of an exception.
            try {
                return StreamUtils.readBytes(new FileInputStream(getCacheFilePath(text)));
            } catch (IOException e) {
                return null;
            }
        }

        return target;
    }

    public boolean hasCache(String text) {
        byte[] cache = dataCache.get(getMemoryKey(text));
        if (cache != null) {
            return dataCache.containsKey(getMemoryKey(text));
        }

        // Uses the same file name rule as getCacheFilePath, so a file written by storeData with
        // useMemoryCache false is found here.
        File cacheDir = AppProvider.getInstance().getAppContext().getCacheDir();
        cacheDir.mkdirs();
        boolean exists;
        try {
            exists = new File(cacheDir, CacheKeyUtil.toFileName(text).toUpperCase()).exists();
        } catch (Exception e) {
            return false;
        }

        if (!exists) {
            return false;
        }
        return true;
    }

    public void storeData(String text, byte[] data, boolean useMemoryCache) {
        // Null or empty data is dropped without notice, so an empty download never leaves an empty
        // cache entry.
        if (data == null || data.length == 0) {
            return;
        }
        if (useMemoryCache) {
            String key = getMemoryKey(text);
            dataCache.put(key, data);
        } else {
            FileUtil.Writer.saveStream(new ByteArrayInputStream(data), getCacheFilePath(text));
        }
    }

    public String getCacheFilePath(String tag) {
        File cacheDir = AppProvider.getInstance().getAppContext().getCacheDir();
        cacheDir.mkdirs();
        return new File(cacheDir, CacheKeyUtil.toFileName(tag).toUpperCase()).getAbsolutePath();
    }

    /**
     * Upper-casing makes two texts whose memory keys differ only in letter case share one entry.
     */
    public final String getMemoryKey(String key) {
        return CacheKeyUtil.INSTANCE.toMemoryKey(key).toUpperCase();
    }

    public boolean containsStatus(String str) {
        return statusMap.get(str) != null;
    }

    public void removeStatus(String str) {
        statusMap.remove(str);
    }
}
