package com.didi.tools.performance.launch;

import android.util.Log;

import java.util.Map;

/** Stand-in for the performance SDK's sender: flush writes the kept launch records to the log. */
public class StatusListener {
    public static void flush() {
        synchronized (LaunchTracer.class) {
            for (Map<String, Object> record : LaunchTracer.pending) {
                Log.i("LaunchTrace", record.toString());
            }
            LaunchTracer.pending.clear();
        }
    }
}
