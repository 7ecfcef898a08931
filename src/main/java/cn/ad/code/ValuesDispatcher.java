/*
 * Runnable that delivers a captured float array to the target's onSensorValues when run. The array
 * reference is stored without a copy, so changes the caller makes later are seen at run time.
 */
package cn.ad.code;

public class ValuesDispatcher implements Runnable {

    public final ExposureAdBase target;
    public final float[] values;

    public ValuesDispatcher(ExposureMonitor host, ExposureAdBase target, float[] values) {
        this.target = target;
        this.values = values;
    }

    @Override
    public void run() {
        target.onSensorValues(values);
    }
}
