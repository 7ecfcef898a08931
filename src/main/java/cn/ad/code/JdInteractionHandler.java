/*
 * Relays native ad exposure, click and close events to the request owner's callback, which must be
 * an AdEventListener4.
 */
package cn.ad.code;

import android.view.View;

import com.jd.ad.sdk.nativead.JADNativeInteractionListener;

public class JdInteractionHandler implements JADNativeInteractionListener {
    public final JdViewInteractionListener owner;

    public JdInteractionHandler(JdViewInteractionListener adapter) {
        this.owner = adapter;
    }

    public void onExposure() {
        AdCallback2 callback = owner.request.owner.callback;
        if (callback != null) {
            ((AdEventListener4) callback).onAdShow();
        }
    }

    public void onClick(View view) {
        AdCallback2 callback = owner.request.owner.callback;
        if (callback != null) {
            ((AdEventListener4) callback).onAdClicked();
        }
    }

    public void onClose(View view) {
        AdCallback2 callback = owner.request.owner.callback;
        // The ad is marked closed before the listener is notified. Afterwards the dialog holder is
        // destroyed and the dialog data cleared, even when no callback is set.
        owner.request.owner.closed = true;
        if (callback != null) {
            ((AdEventListener4) callback).onAdClosed();
        }
        AdDialogWrapper feedAdView = owner.request.owner.dialogHolder;
        if (feedAdView != null) {
            feedAdView.destroy();
        }
        owner.request.owner.dialogData = null;
    }
}
