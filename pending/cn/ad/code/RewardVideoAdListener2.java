package cn.ad.code;

import android.support.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

public class RewardVideoAdListener2 implements GMRewardedAdLoadCallback {
    public final RewardVideoRequest request;

    public RewardVideoAdListener2(RewardVideoRequest request) {
        this.request = request;
    }

    @Override
    public void onRewardVideoAdLoad() {
        if (request.listener != null) {
            request.listener.onAdLoaded(request);
        }
    }

    @Override
    public void onRewardVideoLoadFail(@NonNull AdError adError) {
        if (request.listener != null) {
            request.listener.onFailed(18, adError.code, adError.message);
        }
    }

    @Override
    public void onRewardVideoCached() {
        if (request.listener != null) {
            request.listener.onRewardVideoCached();
        }
    }
}
