/*
 * Single-method callback that receives each Trace object passed to onTrace.
 */
package app.collect;

import com.didichuxing.mas.sdk.quality.collect.ditest.agent.android.tracing.Trace;

public interface TracingCallback {
    void onTrace(Trace trace);
}
