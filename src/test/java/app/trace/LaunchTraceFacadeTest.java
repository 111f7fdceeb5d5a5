package app.trace;

import static org.junit.Assert.assertEquals;

import com.didi.tools.performance.launch.LaunchTracer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LaunchTraceFacadeTest {

    @Test
    public void appStartRecordsItsStageAndRecordsCarryTheSuppliedParams() {
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("LaunchTrace")) {
            logged |= item.msg.contains("stage=application");
        }
        assertEquals(true, logged);
        assertEquals(0, LaunchTracer.getPending().size());

        LaunchTraceFacade.setParamsSupplier(() -> Collections.singletonMap(TraceKeys.LAUNCH_MODE, (Object) "cold"));
        LaunchTraceFacade.reportPage(Collections.singletonMap("page", (Object) "home"));
        Map<String, Object> page = LaunchTracer.getPending().get(0);
        assertEquals("cold", page.get(TraceKeys.LAUNCH_MODE));
        assertEquals("home", page.get("page"));
        LaunchTraceFacade.flush();
        assertEquals(0, LaunchTracer.getPending().size());
    }
}
