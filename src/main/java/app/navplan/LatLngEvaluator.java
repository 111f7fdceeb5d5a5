/*
 * Interpolates a map position linearly in latitude and longitude for property animation, writing
 * each frame's result into one reused LatLng.
 */
package app.navplan;

import android.animation.TypeEvaluator;

import com.didi.map.outer.model.LatLng;

public class LatLngEvaluator implements TypeEvaluator<LatLng> {
    // reused between calls to avoid allocating a new point per frame
    public LatLng cachedPoint;

    @Override
    public LatLng evaluate(float fraction, LatLng startValue, LatLng endValue) {
        // Plain linear blend per axis: at fraction 0.25, longitude 100 to 104 gives 101.
        double lng = startValue.longitude + (endValue.longitude - startValue.longitude) * fraction;
        double lat = startValue.latitude + (endValue.latitude - startValue.latitude) * fraction;
        // After the first call every result is the same instance, so a caller that keeps a
        // returned point sees it change on the next evaluate.
        if (cachedPoint != null) {
            cachedPoint.longitude = lng;
            cachedPoint.latitude = lat;
        } else {
            cachedPoint = new LatLng(lat, lng);
        }
        return cachedPoint;
    }
}
