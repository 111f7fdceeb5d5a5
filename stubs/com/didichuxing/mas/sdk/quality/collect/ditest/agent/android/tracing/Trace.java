package com.didichuxing.mas.sdk.quality.collect.ditest.agent.android.tracing;

/** Stand-in for the APM SDK's trace record: a named span with its start and end times. */
public class Trace {
    public String name;
    public long entryTimestamp;
    public long exitTimestamp;
}
