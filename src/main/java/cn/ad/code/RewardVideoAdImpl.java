package cn.ad.code;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * A reward ad built on a full-screen video. Loading, showing and bidding go to the wrapped video,
 * and its events come back here as RewardListener calls.
 */
public class RewardVideoAdImpl extends RewardAdBase implements FullScreenVideoListener2 {
    public final FullScreenVideoAd2 video;

    public RewardVideoAdImpl(Context context, AdInfo adInfo, RewardListener listener) {
        super(context, adInfo, listener);
        this.video = new FullScreenVideoAd2(context, adInfo, this);
        // RewardVideoDelegate passes loadType == 2 to FullScreenAdController as a flag.
        this.video.loadType = 2;
    }

    @Override
    public void loadAd() {
        video.loadAd();
    }

    /**
     * Prefetches the video file only when data and recordInfo both exist.
     */
    public void downloadVideo() {
        AdData data = video.data;
        if (data != null && data.recordInfo != null) {
            FileCacheManager.instance.download(1, data.recordInfo.url, null);
        }
    }

    @Override
    public void show(Activity activity) {
        video.showAd(activity);
    }

    @Override
    public int getInteractionType() {
        return video.getInteractionType();
    }

    @Override
    public Object getAdObject() {
        return video.data;
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        video.reportBiddingSuccess(map);
    }

    @Override
    public void reportBiddingFail(Map map) {
        video.reportBiddingFail(map);
    }

    /**
     * This item is destroyed before the wrapped video.
     */
    @Override
    public void destroy() {
        super.destroy();
        video.destroy();
    }

    public void onReward() {
        if (callback != null) {
            ((RewardListener) callback).onReward();
        }
    }

    /**
     * Marks the video loaded and stops its loading before reporting. The price comes from the
     * video's eCPM, so onLoaded sees it already set.
     */
    @Override
    public void onAdLoaded(BiddableAd ad) {
        video.status = AdLoadStatus.SUCCESS;
        video.stopLoading();
        setAdjustedPrice(video.getCurrentEcpm());
        if (callback != null) {
            ((RewardListener) callback).onLoaded(this);
        }
    }

    @Override
    public void onFullScreenVideoCached() {
        if (callback != null) {
            ((RewardListener) callback).onRewardVideoCached();
        }
    }

    /**
     * Skips are not forwarded.
     */
    @Override
    public void onVideoSkipped() {
    }

    @Override
    public void onAdShow() {
        if (callback != null) {
            ((RewardListener) callback).onAdShow();
        }
    }

    @Override
    public void onVideoComplete() {
        if (callback != null) {
            ((RewardListener) callback).onVideoComplete();
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            ((RewardListener) callback).onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (callback != null) {
            ((RewardListener) callback).onAdClosed();
        }
    }

    /**
     * Errors pass through unchanged.
     */
    @Override
    public void onError(int type, int code, String msg) {
        if (callback != null) {
            callback.onError(type, code, msg);
        }
    }
}
