/*
 * Gets a location from the location library's manager and flattens it into one comma-separated
 * string. A null context returns null; when no location is available the result is an empty
 * string.
 */
package app.core;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;

public class LocationInfoProvider {
    public String describeLocation(Context context) {
        if (context == null) {
            return null;
        }

        // Asks the manager for this context for a location object, which may be null.
        DIDILocation location = DIDILocationManager.ndeenihhtntueenrredervhqhb(context).ndeenihhtntueenrredegidrpdcg();
        StringBuilder info = new StringBuilder();

        // With no location the builder stays empty and "" is returned, unlike the null returned
        // for a missing context.
        if (location != null) {
            double lat = location.ndeenihhtntueenrredervhqhb();
            double lng = location.ndeenihhtntueenrredektilth();
            double accuracy = location.ndeenihhtntueenrredenbtkkxtj();
            double alt = location.ndeenihhtntueenrredejzkgf();
            double speed = location.ndeenihhtntueenrredeftzqsuqy();
            double bearing = location.ndeenihhtntueenrredeqrwwmcswa();
            long timestamp = location.ndeenihhtntueenrredeafihrbqrf();
            int provider = location.ndeenihhtntueenrredeetjndl();

            // Fields are written in a fixed order (lat, lng, accuracy, alt, speed, bearing,
            // timestamp, then the provider flag), so readers split by position; doubles use Java's
            // default formatting.
            info.append(lat);
            info.append(",");
            info.append(lng);
            info.append(",");
            info.append(accuracy);
            info.append(",");
            info.append(alt);
            info.append(",");
            info.append(speed);
            info.append(",");
            info.append(bearing);
            info.append(",");
            info.append(timestamp);
            info.append(",");
            // Any positive provider value becomes "M"; zero or a negative value becomes "N".
            if (provider > 0) {
                info.append("M");
            } else {
                info.append("N");
            }

            String provInfo = location.ndeenihhtntueenrredebaytgom();
            // This ninth field is added only when it is non-null, so the result has eight or nine
            // fields; a comma inside it would give a split more fields.
            if (provInfo != null) {
                info.append(",");
                info.append(provInfo);
            }
        }

        return info.toString();
    }
}
