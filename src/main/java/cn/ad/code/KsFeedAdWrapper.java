package cn.ad.code;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;

import java.util.Map;

public class KsFeedAdWrapper implements NativeExpressAd, KsFeedAd.AdInteractionListener {
    public final DelegateAdLoader owner;
    public final KsFeedAd feedAd;
    public View view;
    public String videoTag;

    public KsFeedAdWrapper(DelegateAdLoader owner, KsFeedAd feedAd) {
        this.owner = owner;
        this.feedAd = feedAd;
        // Registers itself at construction, so SDK interaction events route here from the start.
        feedAd.setAdInteractionListener(this);
        // Sound is muted when the owner autoplays, and enabled otherwise.
        feedAd.setVideoSoundEnable(!DelegateAdLoader.isAutoPlay(owner));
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
            view = feedAd.getFeedView(owner.context);
        }
        return view;
    }

    @Override
    public void render() {
        FeedAdCallback callback = (FeedAdCallback) owner.callback;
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
            // A null view reports code 4100102 through onRenderFail.
            callback.onRenderFail(this, 4100102, "render fail");
        }
    }

    @Override
    public int getEcpm() {
        return feedAd.getECPM();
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
        return KsSdkHelper.reverseInteractionType(feedAd);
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
        KsSdkHelper.reportExposureFailed(feedAd, map);
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        KsSdkHelper.reportBidEcpm(feedAd, map);
    }

    @Override
    public void onAdClicked() {
        if (owner.callback != null) {
            ((FeedAdCallback) owner.callback).onAdClick(this);
        }
    }

    @Override
    public void onAdShow() {
        // Unlike the draw wrapper, show is reported without a view.
        if (owner.callback != null) {
            ((FeedAdCallback) owner.callback).onAdShow(this);
        }
    }
}
