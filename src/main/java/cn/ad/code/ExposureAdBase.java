package cn.ad.code;

/**
 * Shake-tracked ad whose exposureEnabled starts true. ExposureMonitor uses getPlayDuration as this
 * ad's shake threshold.
 */
public abstract class ExposureAdBase {
    public boolean exposureEnabled = true;

    public abstract boolean isViewVisible();

    public abstract float getPlayDuration();

    public abstract float getPlayRatio();

    public abstract void setVideoPaused(boolean paused);

    public abstract void onSensorValues(float[] values);
}
