package cn.ad.code;

import android.view.View;

import com.jd.ad.sdk.nativead.JADNativeInteractionListener;

public class JdInteractionHandler implements JADNativeInteractionListener {
    public final JdNativeLoadCallback owner;

    public JdInteractionHandler(JdNativeLoadCallback adapter) {
        this.owner = adapter;
    }

    public void onExposure() {
        AdCallback2 callback = owner.request.loader.listener;
        if (callback != null) {
            ((AdEventListener4) callback).onAdShow();
        }
    }

    public void onClick(View view) {
        AdCallback2 callback = owner.request.loader.listener;
        if (callback != null) {
            ((AdEventListener4) callback).onAdClicked();
        }
    }

    public void onClose(View view) {
        AdCallback2 callback = owner.request.loader.listener;
        if (callback != null) {
            ((AdEventListener4) callback).onAdClosed();
        }
        FeedAdView feedAdView = owner.request.loader.feedAdView;
        if (feedAdView != null) {
            feedAdView.recycle();
        }
        owner.request.loader.feedAdView = null;
    }
}
