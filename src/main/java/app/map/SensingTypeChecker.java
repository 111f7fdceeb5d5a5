/*
 * Decides whether a distance falls inside a sensing range: it divides the distance by a value read
 * from the Context and compares the quotient with a threshold chosen by sensing type and
 * thresholdType.
 */
package app.map;

import android.content.Context;

import com.didi.sdk.util.ndeenihhtntueenrredeprhmghmq_2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SensingTypeChecker {
    public static final String syncDepartureSensingType = "sync_departure_sensing_type";
    public static final String destinationSensingType = "destination_sensing_type";

    @Retention(RetentionPolicy.SOURCE)
    public @interface SensingMarker {
    }

    public static boolean isWithinSensingRange(double distanceMeters, int thresholdType, Context context, String sensingType) {
        // A null context or a negative distance returns false before any lookup; a zero distance
        // gives a quotient of 0 whenever the divisor is positive.
        if (context == null) return false;
        if (distanceMeters < 0.0d) {
            return false;
        }
        // Only the sync-departure type uses SyncThresholds; the destination type, any other string
        // and null all use SensingThresholds, since equals is called on the constant. Example:
        // distance 600 with a value of 20 gives 30, which passes if the threshold is at least 30.
        if (syncDepartureSensingType.equals(sensingType)) {
            double speedKmh = ndeenihhtntueenrredeprhmghmq_2.ndeenihhtntueenrredeqrwwmcswa(context);
            return distanceMeters / speedKmh <= SyncThresholds.thresholdFor(thresholdType);
        } else if (destinationSensingType.equals(sensingType)) {
            double speedKmh2 = ndeenihhtntueenrredeprhmghmq_2.ndeenihhtntueenrredeqrwwmcswa(context);
            return distanceMeters / speedKmh2 <= SensingThresholds.thresholdFor(thresholdType);
        } else {
            double speedKmh3 = ndeenihhtntueenrredeprhmghmq_2.ndeenihhtntueenrredeqrwwmcswa(context);
            return distanceMeters / speedKmh3 <= SensingThresholds.thresholdFor(thresholdType);
        }
    }
}
