package cn.ad.code;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeListener implements TTAdDislike.DislikeInteractionCallback {

    public final TtFeedAdWrapper feedAd;

    public DislikeListener(TtFeedAdWrapper feedAd) {
        this.feedAd = feedAd;
    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        // Any choice removes the ad view from its parent; position, value and enforce are ignored.
        AdViewUtils.removeFromParent(feedAd.ttFeedAd.getAdView());
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onShow() {
    }
}
