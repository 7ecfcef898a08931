package cn.ad.code;

import cn.jy.ad.sdk.jyapi.JyFeed;

/**
 * Bridges the internal StatusListener to the public JyFeed listener. A null listener turns every
 * event into a no-op.
 */
public class StatusChangeListenerAdapter implements StatusListener {
    public final JyFeed.StatusChangeListener listener;

    public StatusChangeListenerAdapter(AdParams params, JyFeed.StatusChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStatusChanged() {
        if (listener != null) {
            listener.onStatusChanged();
        }
    }
}
