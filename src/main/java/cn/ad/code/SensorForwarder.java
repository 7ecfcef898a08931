/*
 * Forwards each sensor reading to the ExposureMonitor's handler as a message with what 1 and the
 * event as obj, so it is processed on that handler's thread. Readings are dropped while the
 * handler is null.
 */
package cn.ad.code;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Message;

public class SensorForwarder implements SensorEventListener {
    public final ExposureMonitor host;

    public SensorForwarder(ExposureMonitor host) {
        this.host = host;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (host.handler != null) {
            // Message.obtain takes a message from the shared pool rather than allocating a new
            // one.
            Message message = Message.obtain();
            message.what = 1;
            message.obj = event;
            host.handler.sendMessage(message);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
