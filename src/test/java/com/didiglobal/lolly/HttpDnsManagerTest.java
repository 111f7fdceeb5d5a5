package com.didiglobal.lolly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didichuxing.omega.sdk.Omega;
import com.didiglobal.lolly.data.DnsDatabase;
import com.didiglobal.lolly.data.DnsRecord;
import com.didiglobal.lolly.data.IpRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.dns.cache.DnsRecordDao;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class HttpDnsManagerTest {

    @Test
    public void dnsCacheKeepsRecordsByHost() throws Exception {
        // Room keeps its queries off the main thread.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> {
            keepsRecords();
            return null;
        }).get(10, TimeUnit.SECONDS);
        assertTrue(HttpDnsManager.getInstance().getInitTime() > 0);
    }

    private void keepsRecords() {
        DnsRecordDao dao = DnsDatabase.get(RuntimeEnvironment.getApplication()).dnsRecordDao();
        DnsRecord record = new DnsRecord();
        record.host = "api.example";
        record.ips = Arrays.asList(new IpRecord("192.0.2.7", "v4", 60));
        record.cnames = Arrays.asList("edge.example");
        dao.insert(record);

        DnsRecord found = dao.findByHost("api.example");
        assertEquals("192.0.2.7", found.ips.get(0).ip);
        assertEquals("edge.example", found.cnames.get(0));
        assertNull(dao.findByHost("host"));
        dao.delete(record);
        assertEquals(0, dao.getAll().size());
    }

    @Test
    public void aFailingTaskMarksTheThreadAndIsTracked() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        HttpDnsManagerKt.runOnDnsThread(() -> {
            throw new IllegalStateException("boom");
        });
        HttpDnsManagerKt.runOnDnsThread(() -> {
            done.countDown();
            return Unit.INSTANCE;
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(HttpDnsManager.getInstance().getThreadError());
        boolean tracked = false;
        for (Omega.Event event : Omega.getTrackedEvents()) {
            tracked |= "tech_lolly_dns_thread_error".equals(event.name);
        }
        assertTrue(tracked);
    }
}
