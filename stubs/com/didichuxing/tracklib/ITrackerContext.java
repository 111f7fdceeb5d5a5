package com.didichuxing.tracklib;

/** Stand-in for the security track library's context: who drives, where, for which business. */
public interface ITrackerContext {
    String getToken();

    String getDriverId();

    int getBizType();

    int getDataSourceType();

    Country getCountry();

    GPSCoordinate getGPSCoordinate();

    AppSource getAppSource();
}
