/*
 * Tracks the last touch point and removes intercept layouts once a child is taken out of them.
 */
package cn.ad.code;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 触碰处理监听类
 */
public class TouchTrackingListener extends MeasurableViewBase implements AdMarker, TouchListener, ViewGroup.OnHierarchyChangeListener {

    @Override
    public boolean onTouch(MotionEvent event, View view) {
        if (event != null) {
            float x = event.getX();
            float y = event.getY();
            // All four edges are set to the touch point, giving a zero-size area at (x, y) before
            // measuring.
            this.marginLeft = x;
            this.marginTop = y;
            this.marginRight = x;
            this.marginBottom = y;
            measure(view);
        }
        // Returning false leaves the event unconsumed, so normal touch handling continues.
        return false;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        if (parent != null && parent instanceof TouchInterceptLayout) {
            // Removes the parent layout itself from its own parent, not just the removed child.
            AdViewUtils.removeFromParent(parent);
        }
    }
}
