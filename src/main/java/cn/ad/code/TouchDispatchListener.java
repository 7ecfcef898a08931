package cn.ad.code;

import android.view.MotionEvent;
import android.view.View;

public class TouchDispatchListener implements TouchListener {
    public final TouchTrackAdView owner;

    public TouchDispatchListener(TouchTrackAdView owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(MotionEvent event, View parent) {
        // Touches reach owner only while no overlay is attached. Returning false always lets the
        // event continue.
        if (!owner.overlayAttached) {
            owner.onTouch(event, parent);
        }
        return false;
    }
}
