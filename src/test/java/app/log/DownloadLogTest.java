package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadLogTest {

    @Test
    public void logLinesAreEventsAndANullLoggerFallsBackToTheDebugOne() {
        DownloadLog.INSTANCE.log("pkg saved");
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(DownloadLog.TAG_NAME);
        assertEquals("{log=pkg saved}", items.get(items.size() - 1).msg);
        assertEquals(Log.VERBOSE, items.get(items.size() - 1).type);

        DownloadLog.INSTANCE.setLogger(null);
        assertNotNull(DownloadLog.INSTANCE.getLogger());
        DownloadLog.INSTANCE.logError("failed", new RuntimeException());
        DownloadLog.INSTANCE.setLoggerUnchecked(null);
        assertNull(DownloadLog.INSTANCE.getLogger());
    }
}
