package vdr;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The location engines' sensors: while callbacks are registered, Android's acceleration,
 * gyroscope, magnetic field, pressure, rotation (as yaw, pitch, roll in degrees) and proximity samples
 * go to each of them with the local time and the sample's time in ms. The v3 engine shares one
 * contract ({@link #getInstance()}); the v2 engine makes its own ({@link #create()}).
 */
public final class SensorListenerContract implements SensorEventListener {
    private static final SensorListenerContract INSTANCE = new SensorListenerContract();
    private static final int[] TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE,
            Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_PRESSURE, Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_PROXIMITY};
    /** The v2 gap of a sensor's first sample, which has no previous one. */
    public static final float NO_GAP = Integer.MAX_VALUE;

    private final CopyOnWriteArraySet<SensorCallback> callbacks = new CopyOnWriteArraySet<>();
    private final float[] rotation = new float[9];
    /** Each sensor type's previous sample time (ns), 0 before its first. */
    private final long[] lastNanos = new long[64];

    /**
     * What the engines are told of the sensors. The v3 engine takes the samples with their times; the
     * v2 engine (onAcce, onGyro, onMag, onPressure) takes x, y, z and, at index 3, the microseconds
     * since the sensor's previous sample ({@link #NO_GAP} for its first). Each callback takes what it needs.
     */
    public interface SensorCallback {
        default void onGyroscope(float[] gyro, long localTimeMills, long timeStampMs) {
        }

        default void onAcceleration(float[] acc, long localTimeMills) {
        }

        default void onGyroscopeTimed(float[] gyro, long localTimeMills, long timeStampMs) {
        }

        default void onPressure(float[] fs, long localTimeMills) {
        }

        default void onPressureTimed(float[] fs, long localTimeMills) {
        }

        default void onTemperature(float[] fs) {
        }

        default void onTemperatureTimed(float[] fs, long localTimeMills) {
        }

        default void onHumidity(float[] fs) {
        }

        default void onProximity(float[] fs, long localTimeMills) {
        }

        default void onProximityTimed(float[] fs, long localTimeMills) {
        }

        default void onHeartRate(float[] fs) {
        }

        default void onOrientation(float x, float y, float z, long localTimeMills, long timeStampMs) {
        }

        default void onMagnetic(float[] mag, long localTimeMills, long timeStampMs) {
        }

        default void onStep(float[] fs) {
        }

        default void onAccelerationTimed(float[] acc, long localTimeMills, long timeStampMs) {
        }

        default void onAcce(float[] values) {
        }

        default void onLinearAcce(float[] values, long timestamp, long elapsed) {
        }

        default void onGyro(float[] values) {
        }

        default void onPressure(float[] values) {
        }

        default void onMag(float[] values) {
        }

        default void onAmbient(float[] values, long timestamp) {
        }

        default void onGravity(float[] values, long timestamp) {
        }

        default void onHumidity(float[] values, long timestamp, long elapsed) {
        }

        default void onLight(float[] values, long timestamp) {
        }

        default void onRotationVector(float[] values, long timestamp, long elapsed) {
        }

        default void onStep(float[] values, long timestamp) {
        }

        default void onTemperature(float[] values, long timestamp, long elapsed) {
        }

        default void onUncalibratedGyro(float[] values, long timestamp) {
        }
    }

    public static SensorListenerContract getInstance() {
        return INSTANCE;
    }

    /** A contract of its own, registered with the sensors while it has callbacks. */
    public static SensorListenerContract create() {
        return new SensorListenerContract();
    }

    private static SensorManager sensors() {
        Context context = DAppContextCache.Companion.getAppContext();
        return context == null ? null : (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public synchronized void register(SensorCallback callback) {
        SensorManager manager = sensors();
        if (!callbacks.add(callback) || callbacks.size() > 1 || manager == null) return;
        for (int type : TYPES) {
            Sensor sensor = manager.getDefaultSensor(type);
            if (sensor != null) manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public synchronized void unregister(SensorCallback callback) {
        SensorManager manager = sensors();
        if (callbacks.remove(callback) && callbacks.isEmpty() && manager != null) manager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        long time = event.timestamp / 1_000_000;
        float[] v = event.values.clone();
        int type = event.sensor.getType();
        float gap = NO_GAP;
        if (type < lastNanos.length) {
            if (lastNanos[type] != 0) gap = (event.timestamp - lastNanos[type]) / 1000f;
            lastNanos[type] = event.timestamp;
        }
        for (SensorCallback callback : callbacks) {
            switch (type) {
                case Sensor.TYPE_ACCELEROMETER:
                    callback.onAccelerationTimed(v, now, time);
                    callback.onAcce(withGap(v, gap));
                    break;
                case Sensor.TYPE_GYROSCOPE:
                    callback.onGyroscope(v, now, time);
                    callback.onGyro(withGap(v, gap));
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    callback.onMagnetic(v, now, time);
                    callback.onMag(withGap(v, gap));
                    break;
                case Sensor.TYPE_PRESSURE:
                    callback.onPressureTimed(v, now);
                    callback.onPressure(withGap(v, gap));
                    break;
                case Sensor.TYPE_ROTATION_VECTOR:
                    SensorManager.getRotationMatrixFromVector(rotation, v);
                    float[] o = SensorManager.getOrientation(rotation, new float[3]);
                    callback.onOrientation((float) Math.toDegrees(o[0]), (float) Math.toDegrees(o[1]),
                            (float) Math.toDegrees(o[2]), now, time);
                    break;
                case Sensor.TYPE_PROXIMITY:
                    callback.onProximity(v, now);
                    break;
                default:
                    break;
            }
        }
    }

    /** x, y, z (missing ones 0) and the gap in µs, a copy for each callback. */
    private static float[] withGap(float[] values, float gap) {
        float[] v2 = new float[4];
        System.arraycopy(values, 0, v2, 0, Math.min(3, values.length));
        v2[3] = gap;
        return v2;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
