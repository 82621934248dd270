/*
 * Registers itself on the accelerometer in the constructor, turns each reading into a coarse angle
 * held in one field, and getOrientation reads whatever was last stored; unRegister stops the
 * updates.
 */
package com.galvania.tools;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows the device's orientation through the accelerometer from construction until unRegister.
 */
public class SensorEventUtil implements SensorEventListener {

    private final SensorManager sensorManager;
    /** 0, 90, 180 or 270 degrees from upright portrait. */
    private int orientation;

    public SensorEventUtil(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // With no sensor service or no accelerometer nothing is registered and getOrientation
        // keeps giving 0.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public int getOrientation() {
        return orientation;
    }

    public void unRegister() {
        if (sensorManager != null) {
            // Removes this listener from every sensor it was registered on.
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Gravity along the screen's x and y axes, in m/s².
        float x = event.values[0];
        float y = event.values[1];
        // The axis with stronger gravity decides: x = 9.5, y = 1.0 gives 270; y = -9.0, x = 2.0
        // gives 180; a tie goes to the y branch.
        if (Math.abs(x) > Math.abs(y)) {
            orientation = x > 0 ? 270 : 90;
        } else {
            orientation = y > 0 ? 0 : 180;
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
