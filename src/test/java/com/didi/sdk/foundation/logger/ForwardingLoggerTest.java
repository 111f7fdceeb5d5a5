package com.didi.sdk.foundation.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.didi.sdk.business.api.LogConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Date;
import java.util.List;

import app.logging2.TaggedLogger;

@RunWith(RobolectricTestRunner.class)
public class ForwardingLoggerTest {

    /** The newest line under the tag: the app's background threads log too. */
    private static ShadowLog.LogItem last(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1);
    }

    @Test
    public void sharedLoggerWritesEachLevelUnderItsTag() {
        ForwardingLogger logger = ForwardingLogger.getInstance();
        logger.errorTagged("Net", "down");
        assertEquals(Log.ERROR, last("Net").type);
        logger.infoDefault("up");
        assertEquals(Log.INFO, last("default").type);
        logger.warnThrowable("slow", new RuntimeException("rtt"));
        assertTrue(last("default").msg.contains("java.lang.RuntimeException: rtt"));
        logger.d("Tag", "msg");
        assertEquals(Log.DEBUG, last("Tag").type);
    }

    @Test(expected = NullPointerException.class)
    public void setupNeedsAContext() {
        new ForwardingLogger(new DefaultTagLogger()).setupWithConfig(new LogConfig.Builder().build());
    }

    @Test
    public void taggedLoggerPrefixesItsTagAndFillsArguments() {
        TaggedLogger logger = TaggedLogger.create("cache");
        logger.logWithDateAndPath("saved {} to {}", new Date(0), "/tmp/v.mp4");
        assertTrue(last("视频缓存-cache").msg.endsWith(" to /tmp/v.mp4"));
        logger.logWithArg("hit {}", "42");
        assertEquals("hit 42", last("视频缓存-cache").msg);
    }
}
