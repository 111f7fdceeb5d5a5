/*
 * Holds one position fix as public mutable fields, most also reachable through getters and
 * setters, so callers can fill it in any order. Many numeric fields start at INVALID (-1), and
 * gpsTime and hdop also start at -1, so unset values can be told apart from real ones. Provider
 * text is classified as GPS by substring matching, both per instance and through a static helper.
 * isSameAs gives a partial equality test and toString a one-line dump.
 */
package app.location;

import com.didi.hawaii.utils.StorageUtils;

public class LocationFix
{
    public static final String PROVIDER_NETWORK = "network";
    public static final String PROVIDER_GPS = "gps";
    public static final int FIX_QUALITY_NONE = 0;
    public static final int FIX_QUALITY_GPS = 1;
    public static final int FIX_QUALITY_DGPS = 3;
    public static final int FIX_QUALITY_RTK = 4;
    /**
     * Shared sentinel for unset fields; the float and double fields that take it hold -1.0, so
     * test against INVALID rather than against zero.
     */
    public static final int INVALID = -1;
    public static final int FIX_TYPE_1D = 1;
    public static final int FIX_TYPE_2D = 2;
    public static final int FIX_TYPE_3D = 2;
    public static final int FIX_TYPE_4D = 4;
    public static final int ERROR_NOT_FOUND = 404;
    public static final int SOURCE_UNKNOWN = 0;

    public long gpsTime = -1;

    public double longitude = 0;
    public double latitude = 0;
    public float altitude = 0;

    public long timestamp = 0;
    public double distanceTravelled = 0;
    public float accuracy = INVALID;
    public float heading = 0;
    public String provider = "";
    public String sourceTag = "";
    public float hdop = -1;
    public String note = "";

    /**
     * Starts at INVALID (-1), which is distinct from FIX_QUALITY_NONE (0).
     */
    public int fixQuality = INVALID;
    public float speed = INVALID;
    public float nvdrConfidence = INVALID;
    public int fixType = INVALID;
    public int satelliteCount = 0;

    public double geoidHeight = INVALID;
    public double verticalError = INVALID;
    public float horizontalError = INVALID;
    public float verticalAccuracy = INVALID;

    public boolean flagged = false;

    /**
     * Delegates to hasGpsProvider, so a "vdr" provider also counts as a GPS fix.
     */
    public boolean isGpsFix() {return hasGpsProvider();}

    // True when the provider name mentions "gps" or "vdr"; a blank provider is never GPS
    public boolean hasGpsProvider() {
        // Guards the toLowerCase calls below; matching ignores case, so "GPS" or "Fused-VDR"
        // qualify.
        if(StorageUtils.isBlank(provider)) return false;
        return provider.toLowerCase().contains("gps") || provider.toLowerCase().contains("vdr");
    }

    /**
     * Same matching as hasGpsProvider but without the blank check, so provider must be non-null or
     * toLowerCase throws NullPointerException; an empty string returns false.
     */
    public static boolean isGpsOrVdr(String provider) {
        return (provider.toLowerCase().contains("gps") || provider.toLowerCase().contains("vdr"));
    }

    /**
     * Compares only accuracy, altitude, distance, heading, latitude and longitude with ==, so
     * fixes differing just in timestamp, provider or speed count as the same. A NaN in any of
     * these fields makes the result false even against itself, while 0.0 and -0.0 match.
     */
    public boolean isSameAs(LocationFix mfix) {
        if(mfix == null) return false;
        if(mfix.accuracy == accuracy &&
                mfix.altitude == altitude &&
                mfix.distanceTravelled == distanceTravelled &&
                mfix.heading == heading &&
                mfix.latitude == latitude &&
                mfix.longitude == longitude) {
            return true;
        }
        return false;
    }

    // Getters & Setters
    public long getTimestamp() {return timestamp;}
    public double getDistanceTravelled() {return distanceTravelled;}
    public float getAccuracy() {return accuracy;}
    public float getHeading() {return heading;}
    public String getSourceTag() { return sourceTag; }
    public void setNote(String note) { this.note = note; }
    public String getNote() { return note; }
    public void setFixQuality(int quality) {fixQuality = quality; }
    public int getFixQuality() {return fixQuality;}
    public float getAltitude() {return altitude;}
    public double getGeoidHeight() {return geoidHeight;}
    public double getVerticalError() {return verticalError;}
    public float getHorizontalError() {return horizontalError;}
    public float getVerticalAccuracy() {return verticalAccuracy;}
    public int getFixType() {return fixType;}
    public void setFixType(int type) {fixType = type;}
    public int getSatelliteCount() {return satelliteCount;}
    public void setSatelliteCount(int number) {satelliteCount = number;}
    public double getLongitude() {return longitude;}
    public double getLatitude() {return latitude;}

    // Returns "latitude,longitude". Separated by "," without spacing
    public String toCoordString() {
        // Uses Double's default text, so latitude 39.9 and longitude 116.4 give "39.9,116.4", but
        // 0.0001 prints as "1.0E-4".
        return ("" + latitude + "," + longitude);
    }
    public String getProvider() { return provider; }
    public void setNvdrConfidence(float confidence) {nvdrConfidence = confidence;}
    public float getNvdrConfidence() {return nvdrConfidence;}

    public void setVerticalError(double verticalErr) { this.verticalError = verticalErr; }
    public void setHorizontalError(float horizontalErr) {this.horizontalError = horizontalErr;}
    public void setVerticalAccuracy(float verticalAcc) { this.verticalAccuracy = verticalAcc; }
    public void setGeoidHeight(double geoidHeight) { this.geoidHeight = geoidHeight; }
    public float getSpeed() {return speed;}
    public void setSpeed(float speed) {this.speed = speed;}

    // Always null
    public String getDebugInfo() {return null;}
    public String getRawSentence() {return null;}

    // Formatting the class
    @Override
    public String toString() {
        // Order is latitude, longitude, altitude, timestamp, gpsTime, provider, accuracy, speed,
        // nvdrConfidence, satelliteCount, fixType, sourceTag, fixQuality, flagged; heading, hdop
        // and note are among the fields left out.
        return "[" + latitude + ", " + longitude + ", " + altitude + ", "
                + timestamp + ", " + gpsTime + ", " + provider + ", "
                + accuracy + ", " + speed + ", " + "nvdrc:" + nvdrConfidence
                + ", " + satelliteCount + ", " + fixType + ", " + sourceTag
                + ", " + fixQuality + ", " + flagged +  "]";
    }
}
