package cn.ad.code;

import com.bytedance.sdk.openadsdk.TTFeedAd;

/**
 * Forwards each Pangle feed-video event to the NativeAdCallback held by feedAd's ad holder. The
 * wrapper feedAd is passed instead of the SDK's TTFeedAd, so receivers see the project's own ad
 * type. The callback is re-read on each event, so it may be set or replaced after this listener is
 * registered. Null callbacks drop the event.
 */
public class FeedVideoAdListener implements TTFeedAd.VideoAdListener {

    public final TtDrawFeedAd feedAd;

    public FeedVideoAdListener(TtDrawFeedAd feedAd) {
        this.feedAd = feedAd;
    }

    @Override
    public void onVideoLoad(TTFeedAd ad) {
        AdCallback2 callback = feedAd.adHolder.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onVideoLoad(feedAd);
        }
    }

    @Override
    public void onVideoAdStartPlay(TTFeedAd ad) {
        AdCallback2 callback = feedAd.adHolder.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onVideoStart(feedAd);
        }
    }

    @Override
    public void onVideoError(int code, int extra) {
        AdCallback2 callback = feedAd.adHolder.callback;
        // The SDK gives an integer extra here; it becomes the message string, so extra 12 arrives
        // as "12".
        if (callback != null) {
            ((NativeAdCallback) callback).onVideoError(feedAd, code, String.valueOf(extra));
        }
    }

    @Override
    public void onVideoAdPaused(TTFeedAd ad) {
        AdCallback2 callback = feedAd.adHolder.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onVideoPause(feedAd);
        }
    }

    @Override
    public void onVideoAdComplete(TTFeedAd ad) {
        AdCallback2 callback = feedAd.adHolder.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onVideoComplete(feedAd);
        }
    }

    @Override
    public void onVideoAdContinuePlay(TTFeedAd ad) {
        AdCallback2 callback = feedAd.adHolder.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onVideoContinue(feedAd);
        }
    }

    @Override
    public void onProgressUpdate(long current, long duration) {
        AdCallback2 callback = feedAd.adHolder.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onVideoProgress(feedAd, current, duration);
        }
    }
}
