package userlocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.didi.common.map.model.LatLng;

/**
 * The user's position from the device's last fix (GPS first, then network), or null when there is
 * none or no permission.
 */
public final class UserLocationResolver {
    private UserLocationResolver() {
    }

    public static LatLng getUserLatLng(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) return null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) return new LatLng(location.getLatitude(), location.getLongitude());
            } catch (SecurityException | IllegalArgumentException ignored) {
                // no permission or no such provider: try the next
            }
        }
        return null;
    }
}
