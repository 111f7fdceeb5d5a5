package app.jvmti;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.didichuxing.omega.sdk.Omega;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import coverage.CoverageReporter;
import version.VersionHolder;

@RunWith(RobolectricTestRunner.class)
public class ClassTrackerHolderTest {

    @Test
    public void unsupportedRuntimeLeavesTheAgentDetached() throws Exception {
        int before = Omega.getTrackedEvents().size();
        ClassTrackerHolder.INSTANCE.init(RuntimeEnvironment.getApplication());
        assertFalse(ClassTrackerHolder.INSTANCE.getJvmTiEnable());
        assertEquals(before, Omega.getTrackedEvents().size());
        assertEquals(RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), 0).versionName, VersionHolder.getVersion());

        List<String> classes = new ArrayList<>();
        CoverageReporter.INSTANCE.trackClasses(classes);
        assertEquals(0, classes.size());
        ClassTrackerHolder.INSTANCE.detachListener();
    }

    @Test
    public void coverageReportsOnlyClassesNotReportedBefore() {
        com.tencent.mmkv.MMKV mmkv = com.tencent.mmkv.MMKV.mmkvWithID("coverage_test");
        int before = Omega.getTrackedEvents().size();
        CoverageReporter.INSTANCE.reportNewClasses(java.util.Arrays.asList("a.A", "b.B"), mmkv);
        assertEquals(before + 1, Omega.getTrackedEvents().size());
        Omega.Event event = Omega.getTrackedEvents().get(before);
        assertEquals(app.callback.ReportSender.EVENT_ID, event.name);
        assertEquals(2, mmkv.decodeStringSet("reported_cache_key", null).size());

        CoverageReporter.INSTANCE.reportNewClasses(java.util.Arrays.asList("a.A", "b.B"), mmkv);
        assertEquals(before + 1, Omega.getTrackedEvents().size());
    }
}
