/*
 * Contract for reading uptime, battery, CPU, brightness, temperature and density, each from a
 * supplied Context.
 */
package app.api;

import android.content.Context;

public interface DeviceMetrics {

    long getUptime(Context context);

    double getBatteryLevel(Context context);

    float getCpuUsage(Context context);

    float getBrightness(Context context);

    float getTemperature(Context context);

    double getDensity(Context context);

}
