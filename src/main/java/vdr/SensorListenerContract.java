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
 * gyroscope, magnetic field, rotation (as yaw, pitch, roll in degrees) and proximity samples go to
 * each of them with the local time and the sample's time in ms.
 */
public final class SensorListenerContract implements SensorEventListener {
    private static final SensorListenerContract INSTANCE = new SensorListenerContract();
    private static final int[] TYPES = {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_GYROSCOPE,
            Sensor.TYPE_MAGNETIC_FIELD, Sensor.TYPE_ROTATION_VECTOR, Sensor.TYPE_PROXIMITY};

    private final CopyOnWriteArraySet<SensorCallback> callbacks = new CopyOnWriteArraySet<>();
    private final float[] rotation = new float[9];

    /** What the engines are told of the sensors. */
    public interface SensorCallback {
        void onGyroscope(float[] gyro, long localTimeMills, long timeStampMs);

        void onAcceleration(float[] acc, long localTimeMills);

        void onGyroscopeTimed(float[] gyro, long localTimeMills, long timeStampMs);

        void onPressure(float[] fs, long localTimeMills);

        void onPressureTimed(float[] fs, long localTimeMills);

        void onTemperature(float[] fs);

        void onTemperatureTimed(float[] fs, long localTimeMills);

        void onHumidity(float[] fs);

        void onProximity(float[] fs, long localTimeMills);

        void onProximityTimed(float[] fs, long localTimeMills);

        void onHeartRate(float[] fs);

        void onOrientation(float x, float y, float z, long localTimeMills, long timeStampMs);

        void onMagnetic(float[] mag, long localTimeMills, long timeStampMs);

        void onStep(float[] fs);

        void onAccelerationTimed(float[] acc, long localTimeMills, long timeStampMs);
    }

    public static SensorListenerContract getInstance() {
        return INSTANCE;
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
        for (SensorCallback callback : callbacks) {
            switch (event.sensor.getType()) {
                case Sensor.TYPE_ACCELEROMETER:
                    callback.onAccelerationTimed(v, now, time);
                    break;
                case Sensor.TYPE_GYROSCOPE:
                    callback.onGyroscope(v, now, time);
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    callback.onMagnetic(v, now, time);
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

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
