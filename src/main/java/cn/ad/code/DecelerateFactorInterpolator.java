package cn.ad.code;

import android.view.animation.Interpolator;

public class DecelerateFactorInterpolator implements Interpolator {
    public final float factor;

    public DecelerateFactorInterpolator(float factor) {
        this.factor = factor;
    }

    @Override
    public float getInterpolation(float input) {
        float t = input < 0.5f ? input * 2 : (1 - input) * 2;
        return (float) (1.0 - Math.pow(1.0 - t, 2 * factor));
    }
}
