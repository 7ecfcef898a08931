package cn.ad.code;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TouchTrackAdView extends MeasurableViewBase implements AdContract, TouchListener {
    public WeakReference<TouchInterceptLayout2> rootRef;
    public WeakReference<TouchInterceptLayout> overlayRef;
    public boolean rootAttached = false;
    public boolean overlayAttached = false;
    public final List<TouchPoint> touchEvents = new ArrayList<>();

    public ViewGroup getRootView() {
        return this.rootRef != null && this.rootRef.get() != null ? (ViewGroup)this.rootRef.get() : null;
    }

    public synchronized String buildTouchTrackJson() throws JSONException {
        String jsonStr = null;
        if (this.touchEvents != null && this.touchEvents.size() > 3) {
            int touchCount = this.touchEvents.size();
            JSONObject json = new JSONObject();
            JSONArray array = new JSONArray();
            JSONObject start = new JSONObject();
            TouchPoint first = (TouchPoint)this.touchEvents.get(0);
            long startTime = first.downTime;
            start.put(ConfigKeys3.KEY_X, (double)first.downX);
            start.put(ConfigKeys3.KEY_Y, (double)first.downY);
            JSONObject end = new JSONObject();
            TouchPoint last = (TouchPoint)this.touchEvents.get(touchCount - 1);
            long endTime = last.downTime;
            end.put(ConfigKeys3.KEY_X, (double)last.downX);
            end.put(ConfigKeys3.KEY_Y, (double)last.downY);
            array.put(start);
            array.put(end);
            json.put(ConfigKeys3.KEY_POINTS, array);
            json.put(ConfigKeys3.KEY_DURATION, endTime - startTime);
            json.put(ConfigKeys3.KEY_COUNT, touchCount);
            jsonStr = json.toString();
        }

        return jsonStr;
    }

    public void attachTo(final ViewGroup parent, final View contentView) {
        try {
            if (!this.rootAttached) {
                ViewGroup old = this.getRootView();
                if (old != null) {
                    old.removeAllViews();
                }

                Context context = parent.getContext();
                TouchInterceptLayout2 root = new TouchInterceptLayout2(context);
                root.setDispatchListener(new TouchDispatchListener(this));
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
                root.setLayoutParams(params);
                parent.addView(root);
                this.rootRef = new WeakReference<>(root);
                new WeakReference<>(parent);
                this.rootAttached = true;
            }
        } catch (Exception e) {
        }
    }

    public void attachOverlay(Context context) {
        try {
            if (!this.overlayAttached && this.getRootView() != null) {
                TouchInterceptLayout overlay = new TouchInterceptLayout(context);
                overlay.setClickable(true);
                overlay.setDispatchListener(this);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
                overlay.setLayoutParams(params);
                this.overlayRef = new WeakReference<>(overlay);
                ((ViewGroup)this.getRootView()).addView(overlay);
                this.overlayAttached = true;
            }
        } catch (Exception e) {
        }

    }

    @Override
    public boolean onTouch(MotionEvent ev, View view) {
        if (ev != null) {
            float rawX = ev.getX();
            float rawY = ev.getY();
            int act = ev.getAction();
            switch(act) {
                case 0:
                    synchronized(this) {
                        this.touchEvents.clear();
                    }

                    this.marginLeft = ev.getX();
                    this.marginTop = ev.getY();
                    this.measure(view);
                    break;
                case 3:
                    synchronized(this) {
                        this.touchEvents.clear();
                        break;
                    }
            }

            TouchPoint point = new TouchPoint(rawX, rawY, act, System.currentTimeMillis());
            synchronized(this) {
                this.touchEvents.add(point);
            }
        }

        return false;
    }
}
