/*
 * Computes a tilt angle from accelerometer readings and turns it into upright or landscape
 * notifications. HandlerSensorListener works out an angle from 0 to 359, or -1 when the reading is
 * unusable, and posts it to the handler field. handleMessage keeps the upright flag and calls the
 * callback only when the angle moves into the other band. start and stop register and unregister
 * that listener, guarded by started, and ReverseSensorListener computes the same angle and hands
 * tracking back to it on a mismatch.
 */
package com.sysazo.video.slide.effect.maker.record;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

/**
 * Tracks from the accelerometer whether the device is upright. It calls back with
 * SCREEN_ORIENTATION_PORTRAIT for upright and SCREEN_ORIENTATION_LANDSCAPE for the 225–315 band,
 * always from the handler's thread.
 */
public class OrientationListener {
    private static final String TAG = OrientationListener.class.getSimpleName();

    public class ReverseSensorListener implements SensorEventListener {

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            float x = -event.values[0];
            float y = -event.values[1];
            float z = -event.values[2];
            float magnitude = x * x + y * y;
            // Don't trust the angle if the magnitude is small compared to the z value
            int orientation = -1;
            if (magnitude * 4 >= z * z) {
                float oneEightyOverPi = 57.29577957855f;
                float angle = (float) Math.atan2(-y, x) * oneEightyOverPi;
                orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }

            // When the band disagrees with upright, the handler listener is registered again and
            // this listener is removed.
            if ((orientation > 225 && orientation < 315)) {
                if (!upright) {
                    sensorManager.registerListener(handlerListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
                    reverseSensorManager.unregisterListener(reverseListener);
                }
            } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
                if (upright) {
                    sensorManager.registerListener(handlerListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
                    reverseSensorManager.unregisterListener(reverseListener);
                }
            }
        }
    }

    public interface OrientationCallback {
        void onOrientationChanged(int orientation);
    }

    public class HandlerSensorListener implements SensorEventListener {

        private Handler handler;

        public HandlerSensorListener(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {

        }

        @Override
        public void onSensorChanged(SensorEvent event) {
            // Negating the axes and taking atan2(-y, x) measures gravity's direction in the screen
            // plane; radians are converted to degrees by the 180/π factor.
            float x = -event.values[0];
            float y = -event.values[1];
            float z = -event.values[2];
            float magnitude = x * x + y * y;
            // Don't trust the angle if the magnitude is small compared to the z value
            int orientation = -1;
            // A reading is used only when x² + y² is at least a quarter of z². A device lying flat
            // reads near (0, 0, 9.8), fails this test and keeps -1, which handleMessage ignores.
            if (magnitude * 4 >= z * z) {
                float oneEightyOverPi = 57.29577957855f;
                float angle = (float) Math.atan2(-y, x) * oneEightyOverPi;
                // Readings (1, 9.8, 0) give atan2(9.8, -1) ≈ 96, so the angle is 90 - 96 = -6,
                // normalized to 354, which is upright. Readings (9.8, 0, 0) give 180, so 90 - 180
                // = -90, normalized to 270, which is landscape.
                orientation = 90 - Math.round(angle);
                // normalize to 0 - 359 range
                while (orientation >= 360) {
                    orientation -= 360;
                }
                while (orientation < 0) {
                    orientation += 360;
                }
            }

            // 888 is the code handleMessage matches, and arg1 carries the angle, so the handling
            // runs on the handler's thread.
            if (handler != null)
                handler.obtainMessage(888, orientation, 0).sendToTarget();
        }
    }

    private boolean upright;
    private boolean started;
    private OrientationCallback callback;
    private SensorManager sensorManager;
    private Sensor accelerometer;
    private HandlerSensorListener handlerListener;
    private ReverseSensorListener reverseListener;
    private SensorManager reverseSensorManager;
    private Sensor reverseSensor;

    /**
     * upright seeds the starting state, so the first report fires only once readings land in the
     * other band.
     */
    public OrientationListener(Context context, boolean upright) {
        this.upright = upright;
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // Java runs all field initializers before the constructor body, so the handler field is
        // already set when this listener receives it.
        handlerListener = new HandlerSensorListener(handler);

        reverseSensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        reverseSensor = reverseSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        reverseListener = new ReverseSensorListener();
    }

    public void setCallback(OrientationCallback callback) {
        this.callback = callback;
    }

    public void start() {
        if (!started) {
            started = true;
            sensorManager.registerListener(handlerListener, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void stop() {
        if (started) {
            started = false;
            sensorManager.unregisterListener(handlerListener);
        }
    }

    public boolean isUpright() {
        return upright;
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates this object, so that
     * thread needs a Looper, and the callback runs on it.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 888:
                    int orientation = msg.arg1;

                    // Exact boundaries such as 0, 45, 225 and 315, and the unusable value -1, fall
                    // into no band and change nothing, just like the 45–225 range ignored here.
                    if ((orientation > 45 && orientation < 135) || (orientation > 135 && orientation < 225)) {
                        // ignore
                    } else if (orientation > 225 && orientation < 315) {
                        if (upright) {
                            upright = false;

                            // The callback fires only on a transition, after upright is updated,
                            // so steady readings produce no repeated calls.
                            callback.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        }
                    } else if ((orientation > 315 && orientation < 360) || (orientation > 0 && orientation < 45)) {
                        if (!upright) {
                            upright = true;

                            callback.onOrientationChanged(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        }
                    }
                    break;
            }

        }
    };
}
