package cn.ad.code;

import cn.jy.ad.sdk.ads.video.FullScreenVideoAdListener;

/**
 * Adapter from the internal full-screen listener to the public one; each event is forwarded
 * unchanged. There are no null checks, so the listener must be non-null.
 */
public class FullScreenAdRequest implements FullScreenVideoListener2 {

    public final FullScreenVideoAdListener listener;

    public FullScreenAdRequest(FullScreenVideoAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(BiddableAd ad) {
        // The loaded ad is wrapped together with this request before it reaches the public
        // listener.
        listener.onFullScreenVideoAdLoad(new FullScreenVideoAdWrapper(this, ad));
    }

    @Override
    public void onError(int type, int code, String msg) {
        listener.onError(type, code, msg);
    }

    @Override
    public void onVideoSkipped() {
        listener.onVideoSkipped();
    }

    @Override
    public void onAdShow() {
        listener.onAdShow();
    }

    @Override
    public void onVideoComplete() {
        listener.onVideoComplete();
    }

    @Override
    public void onAdClicked() {
        listener.onAdClicked();
    }

    @Override
    public void onAdClosed() {
        listener.onAdClosed();
    }

    @Override
    public void onFullScreenVideoCached() {
        listener.onFullScreenVideoCached();
    }
}
