package pinconfig;

import android.os.Bundle;

/**
 * A location fix as the pin takes it.
 */
public class StatusListener {
    public double latitude;
    public double longitude;
    public float accuracy;
    public double altitude;
    public float bearing;
    public float speed;
    public long time;
    public String provider;
    public Bundle extras;
}
