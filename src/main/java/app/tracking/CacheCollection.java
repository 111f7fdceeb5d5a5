/*
 * Keeps an insertion-ordered concurrent queue of timestamped items and prunes it by an expiry
 * window. add passes each item through a minimum-interval check and a duplicate-timestamp check
 * against the last accepted item (latest). It then appends the item and hands the queue and expiry
 * to AppUtils.removeExpired. Readers get copies of the queue: everything, the last n items, or a
 * half-open time range. drainAll instead polls the items out.
 */
package app.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didichuxing.tracklib.model.TimeStampedData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.util.AppUtils;
import nav.utils.AppLog;

/**
 * 定制缓存队列，带过期时间，会自动删除过期的数据
 */
public class CacheCollection<T extends TimeStampedData> {
    public static final String TAG = "CacheCollection";

    public Queue<T> items;
    /**
     * Holds the last item accepted by add. clear does not reset it, so the interval and duplicate
     * checks keep comparing against it after the queue is emptied.
     */
    public T latest;
    public long expiryMillis;
    // 最小间隔
    public long minInterval = 0;
    public boolean allowDuplicate;


    /**
     * Duplicate timestamps are allowed by default.
     */
    public CacheCollection(long expiryMills) {
        this(expiryMills, true);
    }

    /**
     * @param expiryMills     过期时间
     * @param allowDuplicate  是否允许重复的值
     */
    public CacheCollection(long expiryMills, boolean allowDuplicate) {
        this.items = new ConcurrentLinkedQueue<T>();
        this.expiryMillis = expiryMills;
        this.allowDuplicate = allowDuplicate;
    }

    public void clear() {
        items.clear();
    }

    public void setAllowDuplicate(boolean allowDuplicate) {
        this.allowDuplicate = allowDuplicate;
    }

    public void add(T item) {
        if (item == null) {
            return;
        }

        // A rejected item leaves latest unchanged, so the next item is still compared with the
        // last accepted one.
        if (!checkMinInterval(item)) {
            return;
        }

        if (!checkDuplicateData(item)) {
            return;
        }

        items.add(item);
        AppUtils.removeExpired(items, expiryMillis);
        latest = item;
    }

    public int size() {
        return items.size();
    }

    public List<T> getAll() {
        List<T> res = new ArrayList<T>(items);
        return res;
    }


    public boolean isEmpty() {
        return items.isEmpty();
    }

    @Nullable
    public T getLatest() {
        return latest;
    }

    /**
     * 第一条数据已经达到指定的过期时间
     */

    public boolean isExpired(long cacheTime) {
        T first = getFirst();
        // Only the head item is checked. With the head at 1000, now at 4000 and cacheTime 3000,
        // the test is 3000 >= 3000, so the result is true. An empty queue is never expired.
        return (first != null) && ((System.currentTimeMillis() - first.getTimeStamp()) >= cacheTime);
    }

    public void setMinInterval(long interval) {
        this.minInterval = interval;
    }

    public List<T> getRecent(int n) {
        List<T> result = new ArrayList<T>(n);
        // Skips the first size-n items. With size 5 and n 3, startIndex is 2, so the 3rd to 5th
        // items are returned. An n above size returns everything. A negative n makes the ArrayList
        // constructor throw IllegalArgumentException.
        int startIndex = items.size() - n;
        if (startIndex < 0) {
            startIndex = 0;
        }
        int counter = 0;
        for (T item : items) {
            counter++;
            if (counter > startIndex) {
                result.add(item);
            }
        }
        return result;
    }

    public T getFirst() {
        return items.peek();
    }

    public List<T> getInRange(long from, long to) {

        AppLog.log(TAG, "[CacheCollection] startMillis: " + from + " endMillis: " + to + " size: " + items.size());

        List<T> result = new LinkedList<T>();
        // Non-positive bounds or an empty or inverted range give an empty list. Otherwise from is
        // inclusive and to is exclusive.
        if (from <= 0 || to <= 0) {
            return result;
        }
        if (to <= from) {
            return result;
        }
        for (T item : items) {
            if ((item.getTimeStamp() >= from) && (item.getTimeStamp() < to)) {
                result.add(item);
            }
        }
        return result;
    }

    public long getMinInterval() {
        return minInterval;
    }

    /**
     * 检查间隔时间是否可以加入到队列中
     */
    public final boolean checkMinInterval(@NonNull T item) {
        if (minInterval <= 0) {
            return true;
        }

        if (latest == null) {
            return true;
        }

        long realInterval = item.getTimeStamp() - latest.getTimeStamp();
        // Items at or before latest's timestamp pass, as do items at least minInterval after it.
        // With minInterval 1000 and latest at 5000, 5500 is rejected while 6000 and 4000 pass.
        return realInterval <= 0 || realInterval >= minInterval;
    }

    public final boolean checkDuplicateData(@NonNull T item) {
        // When duplicates are disallowed, only a timestamp equal to latest's counts as a
        // duplicate; the rest of the item is not compared.
        return allowDuplicate || latest == null || item.getTimeStamp() != latest.getTimeStamp();
    }

    /**
     * 获取过期时间
     */
    public long getExpiry() {
        return expiryMillis;
    }

    /**
     * 设置过期时间
     */
    public void setExpiry(long expiry) {
        this.expiryMillis = expiry;
    }

    public List<T> drainAll() {
        List<T> res = new LinkedList<T>();
        // poll returns null if another thread empties the queue between isEmpty and poll, so the
        // loop stops there.
        while (!items.isEmpty()) {
            T item = items.poll();
            if (item != null) {
                res.add(item);
            } else {
                break;
            }
        }
        return res;
    }
}
