package com.didi.sdk.business.api;

/** The app's clock. */
public class TimeManager {

    public interface TimeSource {
        long getCurrentSeconds();
    }

    private static final TimeManager INSTANCE = new TimeManager();

    public static TimeManager getInstance() {
        return INSTANCE;
    }

    /** The device clock, in seconds. */
    public TimeSource getTimeSource() {
        return () -> System.currentTimeMillis() / 1000L;
    }
}
