/*
 * Decides whether a network location response is plausible by comparing its highest-confidence
 * position with a short queue of recently accepted positions. The queue restarts when it is empty
 * or the last accepted update is over a minute old. Otherwise the response is rejected when it
 * lies beyond the distance threshold from every buffered point. The boolean result tells whether
 * the response was accepted.
 */
package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import com.didichuxing.bigdata.dp.locsdk.EvilTransform;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/*
1、判断是否缓存了位置信息，缓存了判断时间间隔，没有缓存则缓存进去，结束
2、时间间隔小于指定分钟，判断缓存中的位置信息是否都在指定半径之内：都在则缓存当前位置信息；都不在则丢弃当前位置信息；否则清空缓存并只保留当前位置信息
3、时间间隔大于指定分钟，清空缓存信息并只保留当前位置信息
 */
class LocBuffer implements ILocBuffer {
    public final long resetIntervalMs = 60 * 1000L;
    public final long distanceThresholdMeters = 10000L;
    /**
     * Holds at most 10 positions. addLocation drops the oldest to make room.
     */
    public final int maxSize = 5 * 2;
    public Queue<LonLat> locations;
    /**
     * Set only when a response is accepted, so rejected responses do not extend the one-minute
     * window.
     */
    public long lastUpdateTime;

    public LocBuffer() {
        locations = new LinkedList<>();
        locations.clear();
        lastUpdateTime = 0L;
    }

    @Override
    public void clear() {
        locations.clear();
        lastUpdateTime = 0L;
    }

    @Override
    public boolean addResponse(final LocationServiceResponse response) {
        // Null or empty responses are rejected without changing state. This check also keeps
        // getBestLocation's get(0) from failing.
        if (response == null || response.locations.size() <= 0) {
            return false;
        }
        LonLat lonLat = getBestLocation(response);

        if (locations.size() <= 0) {
            lastUpdateTime = System.currentTimeMillis();
            locations.add(lonLat);
            return true;
        }

        long now = System.currentTimeMillis();

        // Uses wall-clock time. A response 61 s after the last accepted one clears the queue and
        // keeps only the new position.
        if (now - lastUpdateTime > resetIntervalMs) {
            locations.clear();
            locations.add(lonLat);
            lastUpdateTime = now;
            return true;
        }

        int out = 0;
        for (Iterator<LonLat> iterator = locations.iterator(); iterator.hasNext();) {
            LonLat locItem = iterator.next();
            double distance = EvilTransform.distance(lonLat.lon,
                    lonLat.lat,
                    locItem.lon,
                    locItem.lat) ;
            // Counts buffered points farther from the new position than distanceThresholdMeters.
            if (distance > distanceThresholdMeters) {
                out++;
            }
        }


        if (out <= 0) {
            addLocation(lonLat);
            lastUpdateTime = now;
            return true;
        }

        // For example, with 3 buffered points all far away, the response is rejected and the queue
        // and time are left as they were. With 1 of 3 far away, the queue restarts from the new
        // position.
        if (out == locations.size()) {
            return false;
        }

        locations.clear();
        locations.add(lonLat);
        lastUpdateTime = now;
        return true;
    }

    public final void addLocation(LonLat lonLat) {
        if (locations.size() >= maxSize) {
            locations.poll();
        }
        locations.add(lonLat);
    }

    public final LonLat getBestLocation(LocationServiceResponse response) {
        List<location_info_t> locs = response.locations;
        // Because the comparison is a strict >, ties keep the earlier entry.
        location_info_t bestLoc = locs.get(0);
        for (int i = 1; i < locs.size(); i++) {
            if (locs.get(i).confidence > bestLoc.confidence) {
                bestLoc = locs.get(i);
            }
        }
        // The stored position uses the _gcj coordinate fields.
        return new LonLat(bestLoc.lon_gcj, bestLoc.lat_gcj);
    }

    public class LonLat {
        public double lon;
        public double lat;

        public LonLat(double lon,
                      double lat) {
            this.lon = lon;
            this.lat = lat;
        }
    }
}
