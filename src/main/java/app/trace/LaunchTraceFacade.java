package app.trace;

import com.didi.tools.performance.launch.LaunchTracer;
import com.didi.tools.performance.launch.StatusListener;

import java.util.Map;

/**
 * Static pass-through to LaunchTracer and StatusListener, so callers do not depend on those
 * classes directly.
 */
public class LaunchTraceFacade {

    public static void reportLaunch(Map<String, Object> launch) {
        LaunchTracer.reportLaunch(launch);
    }

    /**
     * 记录启动阶段耗时
     * @param page 页面名
     * @param cost 耗时
     */
    public static void recordStage(String page, long cost) {
        LaunchTracer.recordStage(page, cost);
    }

    /**
     * Turns on launch tracing.
     */
    public static void enable() {
        // Sets the field directly, so there is no way to turn tracing off from here.
        LaunchTracer.enabled = true;
    }

    /**
     * Sets the supplier of the common parameters.
     */
    public static void setParamsSupplier(ParamsSupplier supplier) {
        LaunchTracer.setParamsSupplier(supplier);
    }

    public static void flush() {
        StatusListener.flush();
    }

    /**
     * Reports page statistics.
     *
     * @param map <name, Object>
     */
    public static void reportPage(Map<String, Object> map) {
        LaunchTracer.reportPage(map);
    }

    /**
     * Supplies the common parameters that LaunchTracer asks for through setParamsSupplier.
     */
    public interface ParamsSupplier {
        Map<String, Object> getParams();
    }

}
