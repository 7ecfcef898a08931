package cn.ad.code;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;

public class RoundedFrameLayout extends InsetHost {
    public static final TextViewStyler IMPL;

    static {
        if (Build.VERSION.SDK_INT >= 21) {
            IMPL = new RoundRectDelegate();
        } else if (Build.VERSION.SDK_INT >= 17) {
            IMPL = new SetupTask();
        } else {
            IMPL = new CardViewDelegate();
        }
        IMPL.initializeStatic();
    }

    public final DrawableInsets insets = new DrawableInsets();
    public float radius;

    public RoundedFrameLayout(Context context, boolean autoRadius) {
        super(context);
        insets.owner = this;
        // owner is set first, so insets already points at this view when initialize runs. The view
        // starts transparent with all sizes 0.
        IMPL.initialize(insets, context, ColorStateList.valueOf(Color.TRANSPARENT), 0f, 0f, 0f);
        if (autoRadius) {
            // Posted to the view's queue, so the radius is applied after construction rather than
            // here.
            post(new RadiusUpdater(this));
        }
    }

    public void setRadius(float radius) {
        this.radius = radius;
        IMPL.setRadius(insets, radius);
    }
}
