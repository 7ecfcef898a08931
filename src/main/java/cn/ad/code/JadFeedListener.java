package cn.ad.code;

import android.view.View;

import com.jd.ad.sdk.feed.JADFeedListener;

import java.util.ArrayList;
import java.util.List;

public class JadFeedListener implements JADFeedListener {
    public final JadFeedLoader owner;

    public JadFeedListener(JadFeedLoader owner) {
        this.owner = owner;
    }

    /**
     * Load success is not forwarded; the ad is delivered only from onRenderSuccess.
     */
    @Override
    public void onLoadSuccess() {
    }

    @Override
    public void onLoadFailure(int code, String message) {
        if (owner.callback != null) {
            // Load failures and render failures both report ad type 19.
            owner.callback.onError(19, code, message);
        }
    }

    @Override
    public void onRenderSuccess(View view) {
        // A null rendered view is treated as no ad match.
        if (view == null) {
            onRenderFailure(AdErrorCode.SDK_NO_AD_MATCH.code, AdErrorCode.SDK_NO_AD_MATCH.message);
            return;
        }
        ExpressAdWrapper ad = new ExpressAdWrapper(owner, view);
        // Stored so that exposure and click events can reach the wrapper. Those events are dropped
        // until render succeeds.
        owner.feedListener = ad;
        if (owner.callback != null) {
            List list = new ArrayList();
            list.add(ad);
            ((FeedAdCallback) owner.callback).onFeedLoaded(owner, list);
        }
    }

    @Override
    public void onRenderFailure(int code, String message) {
        if (owner.callback != null) {
            owner.callback.onError(19, code, message);
        }
    }

    @Override
    public void onExposure() {
        if (owner.callback != null && owner.feedListener != null) {
            ((FeedAdCallback) owner.callback).onAdShow(owner.feedListener);
        }
    }

    @Override
    public void onClick() {
        if (owner.callback != null && owner.feedListener != null) {
            ((FeedAdCallback) owner.callback).onAdClick(owner.feedListener);
        }
    }
}
