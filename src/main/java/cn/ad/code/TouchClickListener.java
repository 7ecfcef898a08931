package cn.ad.code;

import android.view.MotionEvent;
import android.view.View;

/**
 * Records touch geometry and timing into areaInfo, and leaves click handling to the owner's click
 * handler.
 */
public class TouchClickListener implements View.OnTouchListener, View.OnClickListener {
    public final ExpressAdImpl owner;
    public final AdAreaInfo areaInfo;
    public final AdDataLoader loader;
    public int touchMode;

    public TouchClickListener(ExpressAdImpl owner, AdAreaInfo areaInfo, AdDataLoader loader) {
        this.owner = owner;
        this.areaInfo = areaInfo;
        this.loader = loader;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Masking strips the pointer index. Extra fingers arrive as ACTION_POINTER_DOWN/UP, which
        // are not recorded.
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Down captures the view size plus view-local and screen coordinates. Up fills the
            // matching end fields.
            areaInfo.width = view.getWidth();
            areaInfo.height = view.getHeight();
            areaInfo.downX = (int) event.getX();
            areaInfo.downY = (int) event.getY();
            areaInfo.screenDownX = (int) event.getRawX();
            areaInfo.screenDownY = (int) event.getRawY();
            areaInfo.startTime = System.currentTimeMillis();
        } else if (action == MotionEvent.ACTION_UP) {
            areaInfo.upX = (int) event.getX();
            areaInfo.upY = (int) event.getY();
            areaInfo.screenUpX = (int) event.getRawX();
            areaInfo.screenUpY = (int) event.getRawY();
            areaInfo.endTime = System.currentTimeMillis();
        }
        // Returning false leaves the event unconsumed, so onClick still fires after the touch.
        return false;
    }

    @Override
    public void onClick(View view) {
        AdClickHandler handler = owner.clickHandler;
        // With no click handler set, the click is ignored.
        if (handler != null) {
            handler.onClick(view);
        }
    }
}
