/*
 * String keys for station entrance and departure recommendation types, plus a marker annotation
 * retained only in source.
 */
package app.navi.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StationConstants {
    public static final String STATION_ENTRANCE_TYPE_KEY = "station_entrance_type";
    public static final String DEPARTURE_REC_TYPE_KEY = "departure_rec_type";

    @Retention(RetentionPolicy.SOURCE)
    public @interface StationTypeDef {}
}
