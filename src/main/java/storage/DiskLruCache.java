package storage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.UUID;

/**
 * A {@link Cache} of one file per key in a folder, kept under a total size: the least recently
 * used files go first.
 */
public class DiskLruCache implements Cache {

    private final File root;
    private final int maxSizeBytes;

    public DiskLruCache(File root, int maxSizeBytes) {
        this.root = root;
        this.maxSizeBytes = maxSizeBytes;
    }

    @Override
    public synchronized void initialize() {
        root.mkdirs();
    }

    private File fileFor(String key) {
        return new File(root, UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString());
    }

    @Override
    public synchronized DiskEntry get(String key) {
        File file = fileFor(key);
        if (!file.exists()) return null;
        try {
            Entry entry = new Entry();
            entry.data = Files.readAllBytes(file.toPath());
            file.setLastModified(System.currentTimeMillis());
            return entry;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    @Override
    public synchronized void put(String key, DiskEntry entry) {
        if (entry.data == null) return;
        trimTo(maxSizeBytes - entry.data.length);
        try (FileOutputStream out = new FileOutputStream(fileFor(key))) {
            out.write(entry.data);
        } catch (IOException e) {
            fileFor(key).delete();
        }
    }

    private void trimTo(long size) {
        File[] files = root.listFiles();
        if (files == null) return;
        long total = 0;
        for (File file : files) total += file.length();
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        for (int i = 0; i < files.length && total > size; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    @Override
    public synchronized void invalidate(String key, boolean fullExpire) {
        remove(key);
    }

    @Override
    public synchronized void remove(String key) {
        fileFor(key).delete();
    }

    @Override
    public synchronized void clear() {
        File[] files = root.listFiles();
        if (files != null) for (File file : files) file.delete();
    }

    private static final class Entry extends DiskEntry {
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
