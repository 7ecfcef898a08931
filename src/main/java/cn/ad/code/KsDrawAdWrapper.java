package cn.ad.code;

import android.view.View;

import com.kwad.sdk.api.KsDrawAd;

import java.util.Map;

public class KsDrawAdWrapper implements NativeExpressAd, KsDrawAd.AdInteractionListener {
    public final VideoAd owner;
    public final KsDrawAd drawAd;
    public View view;
    public String videoTag;

    public KsDrawAdWrapper(VideoAd owner, KsDrawAd drawAd) {
        this.owner = owner;
        this.drawAd = drawAd;
        // Registers itself at construction, so SDK interaction events route here from the start.
        drawAd.setAdInteractionListener(this);
    }

    @Override
    public void setVideoTag(String tag) {
        videoTag = tag;
    }

    @Override
    public String getVideoTag() {
        return videoTag;
    }

    @Override
    public View getNativeExpressView() {
        // The view is created lazily and cached until destroy.
        if (view == null) {
            view = drawAd.getDrawView(owner.context);
        }
        return view;
    }

    @Override
    public void render() {
        NativeAdCallback callback = (NativeAdCallback) owner.callback;
        // The view is built before the callback check, so render caches it even when there is no
        // listener.
        View adView = getNativeExpressView();
        if (callback == null) {
            return;
        }
        if (adView != null) {
            // Width and height can be 0 if the view has not been laid out yet.
            callback.onRenderSuccess(this, adView.getWidth(), adView.getHeight());
        } else {
            // A null view reports code 4100102.
            callback.onAdError(this, 4100102, "render fail");
        }
    }

    @Override
    public int getEcpm() {
        return drawAd.getECPM();
    }

    @Override
    public boolean isValid() {
        // Validity follows only the owner's destroyed flag, not the state of this ad.
        return !owner.destroyed;
    }

    @Override
    public void resume() {
    }

    @Override
    public void destroy() {
        // Destroy only drops the cached view; the next get builds a new one.
        view = null;
    }

    @Override
    public int getInteractionType() {
        return KsSdkHelper.reverseInteractionType(drawAd);
    }

    @Override
    public void onShow(Map map) {
    }

    @Override
    public void onClick(Map map) {
    }

    @Override
    public boolean isReady() {
        return isValid();
    }

    @Override
    public void reportBiddingFail(Map map) {
        KsSdkHelper.reportExposureFailed(drawAd, map);
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        KsSdkHelper.reportBidEcpm(drawAd, map);
    }

    @Override
    public void onAdClicked() {
        if (owner.callback != null) {
            ((NativeAdCallback) owner.callback).onAdClick(this);
        }
    }

    @Override
    public void onAdShow() {
        // The view passed along is null if it was never fetched.
        if (owner.callback != null) {
            ((NativeAdCallback) owner.callback).onAdShow(this, view);
        }
    }
}
