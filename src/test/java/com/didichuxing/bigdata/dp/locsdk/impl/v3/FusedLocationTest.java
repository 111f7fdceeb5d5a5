package com.didichuxing.bigdata.dp.locsdk.impl.v3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.didi.vdr.entity.DidiVDRLocation;
import com.didichuxing.bigdata.dp.locsdk.Config;
import com.didichuxing.bigdata.dp.locsdk.DNetWorkUtils;
import com.didichuxing.bigdata.dp.locsdk.common.utils.DefaultThreadDispatcherKt;
import com.didichuxing.bigdata.dp.locsdk.impl.v3.geo.AddressWrapper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.flp.NmeaParser;
import app.memory.MemoryInfoUtils;
import flp.stats.AlgoLocationOmegaReporter;

@RunWith(RobolectricTestRunner.class)
public class FusedLocationTest {

    private static LocationServiceResponse response(double lon, double lat) {
        location_info_t best = new location_info_t();
        best.lon_gcj = lon;
        best.lat_gcj = lat;
        best.confidence = 0.9;
        location_info_t worse = new location_info_t();
        worse.lon_gcj = lon + 1;
        worse.confidence = 0.1;
        LocationServiceResponse response = new LocationServiceResponse();
        response.locations.add(worse);
        response.locations.add(best);
        return response;
    }

    @Test
    public void locBufferKeepsNearPointsAndDropsAnOutlier() {
        LocBuffer buffer = new LocBuffer();
        assertFalse(buffer.addResponse(new LocationServiceResponse()));
        assertTrue(buffer.addResponse(response(116.40, 39.90)));
        assertTrue(buffer.addResponse(response(116.41, 39.90)));
        assertEquals(2, buffer.locations.size());
        assertEquals(116.41, ((java.util.LinkedList<LocBuffer.LonLat>) buffer.locations).getLast().lon, 1e-9);
        assertFalse(buffer.addResponse(response(121.47, 31.23))); // over 10 km from all: an outlier
        assertEquals(2, buffer.locations.size());
    }

    @Test
    public void nmeaGgaGivesTheHdopOfTheMatchingFix() {
        NmeaParser parser = new NmeaParser(RuntimeEnvironment.getApplication());
        parser.parseSentence("$GNRMC,024813.640,A,3954.0000,N,11624.0000,E,0.0,0.0,010101,,,A*00", 1L);
        assertEquals(-1f, parser.getHdop(), 0f);
        parser.parseSentence("$GNGGA,024813.640,3954.0000,N,11624.0000,E,1,08,1.4,50.0,M,0.0,M,,*00", 2L);
        double[] gcj = geo.CoordinateConverter.convert(116.4, 39.9);
        Location fix = new Location("gps");
        fix.setLatitude(gcj[1]);
        fix.setLongitude(gcj[0]);
        parser.setLastLocation(fix);
        assertEquals(1.4f, parser.getHdop(), 1e-6f);
        fix.setLatitude(gcj[1] + 0.01);
        assertEquals(-1f, parser.getHdop(), 0f);
    }

    @Test
    public void memoryCheckFailsOnlyUnderItsThresholds() {
        assertTrue(MemoryInfoUtils.checkMemoryEnough(null));
        double[] off = {0, -1, -1, 0, -1, -1, -1, -1, -1, -1, -1};
        assertTrue(MemoryInfoUtils.checkMemoryEnough(off));
        double[] appHeapTooSmall = {0, -1, -1, 1, -1, 1e15, -1, -1, -1, -1, -1};
        assertFalse(MemoryInfoUtils.checkMemoryEnough(appHeapTooSmall));
    }

    @Test
    public void probeReachesAServerOnThisMachine() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/generate_204";
        System.setProperty("loc.probe.url", url);
        try {
            assertTrue(DNetWorkUtils.getInstance().probeServer());
            server.stop(0);
            assertFalse(DNetWorkUtils.getInstance().probeServer());
        } finally {
            System.clearProperty("loc.probe.url");
        }
        assertFalse(Config.isNetworkCheckSkipped());
    }

    @Test
    public void workThreadErrorGoesToTheLogAndTheThreadRunsOn() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        DefaultThreadDispatcherKt.getOrdinaryWorkThreadDispatcher().post(() -> {
            throw new IllegalStateException("boom");
        });
        DefaultThreadDispatcherKt.getOrdinaryWorkThreadDispatcher().post(done::countDown);
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void algoReporterCountsGapsPerWindow() {
        AlgoLocationOmegaReporter.resetTimestamps();
        AlgoLocationOmegaReporter.resetCounters();
        long[] times = {1000, 2000, 4000, 1000 + AlgoLocationOmegaReporter.uploadIntervalMs};
        List<Integer> counts = new CopyOnWriteArrayList<>();
        for (long ts : times) {
            DidiVDRLocation location = new DidiVDRLocation();
            location.ts = ts;
            AlgoLocationOmegaReporter.reportLocation(location);
            counts.add(AlgoLocationOmegaReporter.locationCount);
        }
        assertEquals(List.of(1, 2, 3, 0), counts);
        assertEquals(1000 + AlgoLocationOmegaReporter.uploadIntervalMs, AlgoLocationOmegaReporter.lastUploadTime);
    }

    @Test
    public void addressWithoutReverseResultHasDefaultCity() {
        AddressWrapper address = new AddressWrapper("gps", 1L, 39.9, 116.4, null);
        assertEquals(AddressWrapper.DEFAULT_CITY, address.getCityName());
        assertEquals(AddressWrapper.INVALID_ID, address.getCityId());
    }
}
