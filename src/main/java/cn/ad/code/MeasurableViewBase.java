package cn.ad.code;

import android.view.View;

public abstract class MeasurableViewBase {
    public float marginLeft;
    public float marginTop;
    public float marginRight;
    public float marginBottom;
    public int width;
    public int height;

    /**
     * A null view leaves width and height at their previous values. Margins are never changed
     * here.
     */
    public void measure(View view) {
        if (view != null) {
            width = view.getWidth();
            height = view.getHeight();
        }
    }
}
