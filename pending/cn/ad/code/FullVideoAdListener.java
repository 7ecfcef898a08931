package cn.ad.code;

import android.support.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdListener;

public class FullVideoAdListener implements GMFullVideoAdListener {
    public final FullVideoRequest request;

    public FullVideoAdListener(FullVideoRequest request) {
        this.request = request;
    }

    @Override
    public void onFullVideoAdShow() {
        if (request.listener != null) {
            request.listener.onAdShow();
        }
    }

    @Override
    public void onFullVideoAdShowFail(@NonNull AdError adError) {
        if (request.listener != null) {
            request.listener.onFailed(18, adError.code, adError.message);
        }
    }

    @Override
    public void onFullVideoAdClick() {
        if (request.listener != null) {
            request.listener.onAdClicked();
        }
    }

    @Override
    public void onFullVideoAdClosed() {
        if (request.listener != null) {
            request.listener.onAdClosed();
        }
    }

    @Override
    public void onVideoComplete() {
        if (request.listener != null) {
            request.listener.onVideoComplete();
        }
    }

    @Override
    public void onSkippedVideo() {
        if (request.listener != null) {
            request.listener.onAdLoaded();
        }
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onRewardVerify(@NonNull RewardItem rewardItem) {
    }
}
