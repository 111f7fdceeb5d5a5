package com.didichuxing.bigdata.dp.locsdk;

/** How often a module asks for fixes, and which module asks. */
public class DIDILocationUpdateOption {

    /** The interval between fixes, in milliseconds. */
    public enum IntervalMode {
        HIGH_FREQUENCY(1000),
        NORMAL(3000),
        LOW_FREQUENCY(9000),
        BATTERY_SAVE(36000);

        private final long value;

        IntervalMode(long value) {
            this.value = value;
        }

        public long getValue() {
            return value;
        }
    }

    private String moduleKey;
    private IntervalMode interval = IntervalMode.NORMAL;

    public String getModuleKey() {
        return moduleKey;
    }

    public void setModuleKey(String moduleKey) {
        this.moduleKey = moduleKey;
    }

    public IntervalMode getInterval() {
        return interval;
    }

    public void setInterval(IntervalMode interval) {
        this.interval = interval;
    }
}
