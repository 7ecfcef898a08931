/*
 * A RelativeLayout that lets an optional listener consume touch events before normal dispatch. If
 * onTouch returns true, the children never see the event and true is returned; otherwise, or with
 * no listener, dispatch proceeds as usual.
 */
package cn.ad.code;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class TouchInterceptLayout2 extends RelativeLayout {
    public TouchDispatchListener dispatchListener;

    public TouchInterceptLayout2(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        TouchDispatchListener listener = this.dispatchListener;
        return (listener != null && listener.onTouch(event, this)) || super.dispatchTouchEvent(event);
    }

    public void setDispatchListener(TouchDispatchListener listener) {
        this.dispatchListener = listener;
    }

    public TouchInterceptLayout2(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }
}
