package cn.ad.code;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Polls a view every 500 ms on the main looper while attached is true. The attach callbacks here
 * read that flag but never change it.
 */
public class VisibilityTracker implements View.OnAttachStateChangeListener, Runnable {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public View view;
    public VisibilityChangeListener listener;
    public boolean attached;
    public boolean hasWindowFocus;
    public boolean visible;

    public void update() {
        handler.removeCallbacks(this);
        if (attached) {
            handler.post(this);
        }
    }

    @Override
    public void run() {
        View v = view;
        // Counts as visible only when attached, shown through the whole hierarchy and inside a
        // visible window.
        boolean now = attached && v != null && v.isShown() && v.getWindowVisibility() == View.VISIBLE;
        if (v != null) {
            hasWindowFocus = v.hasWindowFocus();
        }
        // The listener hears changes only, not every poll.
        if (now != visible) {
            visible = now;
            if (listener != null) {
                listener.onVisibilityChanged(now);
            }
        }
        if (attached) {
            handler.postDelayed(this, 500L);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        update();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // Stops polling and always reports false, even when already invisible.
        handler.removeCallbacks(this);
        visible = false;
        if (listener != null) {
            listener.onVisibilityChanged(false);
        }
    }
}
