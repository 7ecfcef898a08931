package cn.ad.code;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide accelerometer monitor shared by tracked ads. The sensor stays registered only while
 * at least one view is tracked.
 */
public class ExposureMonitor implements Handler.Callback {
    public static ExposureMonitor instance;
    public final List views = new ArrayList();
    public final Handler handler = new Handler(Looper.getMainLooper(), this);
    public SensorManager sensorManager;
    public SensorForwarder forwarder;

    public static synchronized ExposureMonitor getInstance() {
        if (instance == null) {
            instance = new ExposureMonitor();
        }
        return instance;
    }

    /**
     * Removing first keeps each view in the list at most once. Passing on=false just untracks the
     * view.
     */
    public void track(ExposureAdBase view, boolean on) {
        synchronized (views) {
            views.remove(view);
            if (on) {
                views.add(view);
            }
            // Registers when the first view arrives and unregisters when the last one leaves.
            if (!views.isEmpty() && forwarder == null) {
                register();
            } else if (views.isEmpty() && forwarder != null) {
                sensorManager.unregisterListener(forwarder);
                forwarder = null;
            }
        }
    }

    /**
     * Without a context or an accelerometer, forwarder stays null, so the next track call tries to
     * register again.
     */
    public void register() {
        Context context = SpConfig.getContext();
        if (context == null) {
            return;
        }
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            forwarder = new SensorForwarder(this);
            sensorManager.registerListener(forwarder, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what != 1) {
            return false;
        }
        // Views are copied under the lock so the per-view calls below run without holding it.
        float[] values = ((SensorEvent) msg.obj).values;
        List copy;
        synchronized (views) {
            copy = new ArrayList(views);
        }
        for (int i = 0; i < copy.size(); i++) {
            ExposureAdBase view = (ExposureAdBase) copy.get(i);
            float limit = view.getPlayDuration();
            // A reading at or above the threshold on any axis counts as a shake. For example,
            // limit 15 with x = -16 qualifies.
            boolean shaken = Math.abs(values[0]) >= limit || Math.abs(values[1]) >= limit || Math.abs(values[2]) >= limit;
            if (shaken && view.isViewVisible()) {
                view.setVideoPaused(true);
                // values is cloned because the posted task runs later and the framework may reuse
                // the event array.
                handler.post(new ValuesDispatcher(this, view, values.clone()));
            }
        }
        return true;
    }
}
