package cn.ad.code;

import android.content.Context;
import android.view.View;

public class AdWebView extends View {
    public AdViewListener listener;
    public int state;

    public AdWebView(Context context) {
        super(context);
    }

    public void setViewLifeCycleListener(AdViewListener listener) {
        post(new ResultDispatchTask(this, listener));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) {
            post(new StatusUpdater(this));
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility != VISIBLE && state == 1) {
            post(new FailureNotifyTask(this));
        } else if (visibility == VISIBLE && state == -1 && isAttachedToWindow()) {
            post(new StatusUpdater(this));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (state == 1) {
            new CancelRunnable(this).run();
        }
    }
}
