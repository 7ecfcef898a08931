package cn.ad.code;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

public class RoundedFrameLayout extends FrameLayout {
    public float radius;

    public RoundedFrameLayout(Context context, boolean autoRadius) {
        super(context);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
        if (autoRadius) {
            post(new RadiusUpdater(this));
        }
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidateOutline();
    }
}
