package app.report;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import y1.ReportConfig;

@RunWith(RobolectricTestRunner.class)
public class ReportManagerTest {

    @Test
    public void initReportsTheStartThenEachEventAsOneRecord() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File log = new File(context.getFilesDir(), "report/upload.log");
        int before = log.exists() ? Files.readAllLines(log.toPath()).size() : 0;
        ReportManager manager = ReportManager.getInstance();
        manager.init(context, new ReportConfig("tok", "g1", "key"));
        manager.reportException(new IllegalStateException("camera"));
        manager.reportCode("E7", 3);

        List<String> all = Files.readAllLines(log.toPath());
        List<String> lines = all.subList(before, all.size());
        assertEquals(3, lines.size());
        JsonObject start = JsonParser.parseString(lines.get(0)).getAsJsonObject();
        assertEquals(ReportCodes.CODE_1, start.get("eventId").getAsString());
        assertEquals("g1", start.get("greatId").getAsString());
        assertEquals("{}", start.get("eventDetail").getAsString());
        assertEquals(ReportCodes.CODE_NEG_110, JsonParser.parseString(lines.get(1)).getAsJsonObject().get("eventId").getAsString());
        assertEquals("{\"code\":3}", JsonParser.parseString(lines.get(2)).getAsJsonObject().get("eventDetail").getAsString());
    }
}
