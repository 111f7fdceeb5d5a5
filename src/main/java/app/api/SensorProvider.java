/*
 * Contract returning latitude and longitude as doubles for a given Context.
 */
package app.api;

import android.content.Context;

public interface SensorProvider {

    double getLatitude(Context context);

    double getLongitude(Context context);
}
