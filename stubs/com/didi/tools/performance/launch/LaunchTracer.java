package com.didi.tools.performance.launch;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.trace.LaunchTraceFacade;

/**
 * Stand-in for the performance SDK's launch tracer: while enabled it keeps the launch, stage and
 * page records (with the supplier's params) until StatusListener.flush hands them to the log.
 */
public class LaunchTracer {
    public static volatile boolean enabled;
    static final List<Map<String, Object>> pending = new ArrayList<>();
    private static LaunchTraceFacade.ParamsSupplier supplier;

    public static void setParamsSupplier(LaunchTraceFacade.ParamsSupplier paramsSupplier) {
        supplier = paramsSupplier;
    }

    public static void reportLaunch(Map<String, Object> launch) {
        add("launch", launch);
    }

    public static void reportPage(Map<String, Object> page) {
        add("page", page);
    }

    public static void recordStage(String page, long cost) {
        Map<String, Object> stage = new LinkedHashMap<>();
        stage.put("stage", page);
        stage.put("cost", cost);
        add("stage", stage);
    }

    private static synchronized void add(String kind, Map<String, Object> values) {
        if (!enabled) {
            return;
        }
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("kind", kind);
        if (supplier != null && supplier.getParams() != null) {
            record.putAll(supplier.getParams());
        }
        if (values != null) {
            record.putAll(values);
        }
        pending.add(record);
    }

    public static synchronized List<Map<String, Object>> getPending() {
        return new ArrayList<>(pending);
    }
}
