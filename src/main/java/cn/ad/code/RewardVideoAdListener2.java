/*
 * Passes GroMore rewarded-video load events to the request's callback. Load and caching go to the
 * RewardListener methods, and a load failure goes to onError with type 18 and the SDK's code and
 * message. Nothing happens when the callback is null.
 */
package cn.ad.code;

import android.support.annotation.NonNull;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;

public class RewardVideoAdListener2 implements GMRewardedAdLoadCallback {
    public final GmRewardVideoRequest request;

    public RewardVideoAdListener2(GmRewardVideoRequest request) {
        this.request = request;
    }

    @Override
    public void onRewardVideoAdLoad() {
        if (request.callback != null) {
            ((RewardListener) request.callback).onLoaded(request);
        }
    }

    @Override
    public void onRewardVideoLoadFail(@NonNull AdError adError) {
        if (request.callback != null) {
            request.callback.onError(18, adError.code, adError.message);
        }
    }

    @Override
    public void onRewardVideoCached() {
        if (request.callback != null) {
            ((RewardListener) request.callback).onRewardVideoCached();
        }
    }
}
