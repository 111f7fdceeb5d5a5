package com.didi.sdk.foundation.tools;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Keeps the device's latest accelerometer reading (m/s²) and orientation (yaw, pitch, roll in
 * degrees, from the rotation vector) from Android's SensorManager, once {@link #start} has run.
 */
public final class SensorReader implements SensorEventListener {
    private final float[] acceleration = new float[3];
    private final float[] orientation = new float[3];
    private final float[] rotation = new float[9];

    public void start(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager == null) return;
        for (int type : new int[] {Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_ROTATION_VECTOR}) {
            Sensor sensor = manager.getDefaultSensor(type);
            if (sensor != null) manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        if (manager != null) manager.unregisterListener(this);
    }

    @Override
    public synchronized void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            System.arraycopy(event.values, 0, acceleration, 0, 3);
        } else if (event.sensor.getType() == Sensor.TYPE_ROTATION_VECTOR) {
            SensorManager.getRotationMatrixFromVector(rotation, event.values);
            float[] radians = SensorManager.getOrientation(rotation, new float[3]);
            for (int i = 0; i < 3; i++) orientation[i] = (float) Math.toDegrees(radians[i]);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    public synchronized float getAccelerometerX() {
        return acceleration[0];
    }

    public synchronized float getAccelerometerY() {
        return acceleration[1];
    }

    public synchronized float getAccelerometerZ() {
        return acceleration[2];
    }

    public synchronized float getOrientationYaw() {
        return orientation[0];
    }

    public synchronized float getOrientationPitch() {
        return orientation[1];
    }

    public synchronized float getOrientationRoll() {
        return orientation[2];
    }
}
