package cn.ad.code;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * One object serves as both load listener and interaction listener for the same adapter.
 */
public class TtFullVideoListener implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final FullScreenVideoAdapter owner;

    public TtFullVideoListener(FullScreenVideoAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int code, String message) {
        if (owner.callback != null) {
            // Errors carry the owner's own ad type.
            owner.callback.onError(owner.getAdType(), code, message);
        }
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        // A null ad is ignored without any error, so the callback hears nothing.
        if (ad != null) {
            owner.fullScreenAd = ad;
            // Listeners are set before onAdLoaded, so showing from inside that callback still
            // reports events.
            ad.setFullScreenVideoAdInteractionListener(this);
            ad.setDownloadListener(new TtDownloadListener(owner));
            if (owner.callback != null) {
                ((FullScreenVideoListener2) owner.callback).onAdLoaded(owner);
            }
        }
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
        if (owner.callback != null) {
            ((FullScreenVideoListener2) owner.callback).onFullScreenVideoCached();
        }
    }

    @Override
    public void onAdShow() {
        if (owner.callback != null) {
            ((FullScreenVideoListener2) owner.callback).onAdShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        // A bar click is reported as an ordinary click.
        if (owner.callback != null) {
            ((FullScreenVideoListener2) owner.callback).onAdClicked();
        }
    }

    @Override
    public void onAdClose() {
        if (owner.callback != null) {
            ((FullScreenVideoListener2) owner.callback).onAdClosed();
        }
    }

    @Override
    public void onVideoComplete() {
        if (owner.callback != null) {
            ((FullScreenVideoListener2) owner.callback).onVideoComplete();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (owner.callback != null) {
            ((FullScreenVideoListener2) owner.callback).onVideoSkipped();
        }
    }
}
