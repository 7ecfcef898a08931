/*
 * Receives TT reward-video load results for a TtRewardAd. On load it stores the ad on the owner,
 * attaches the interaction and download listeners, and then reports onLoaded. Errors pass to the
 * owner's RewardListener together with the owner's ad type. Both cached overloads share one flag,
 * so the cached event reaches the listener at most once.
 */
package cn.ad.code;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

public class RewardVideoListener implements TTAdNative.RewardVideoAdListener {

    public final TtRewardAd owner;
    public boolean cached;

    public RewardVideoListener(TtRewardAd rewardVideoLoader) {
        this.owner = rewardVideoLoader;
        this.cached = false;
    }

    public void onError(int code, String message) {
        AdCallbackBase listener = owner.callback;
        if (listener != null) {
            ((RewardListener) listener).onError(owner.getAdType(), code, message);
        }
    }

    public void onRewardVideoAdLoad(final TTRewardVideoAd rewardVideoAd) {
        // A null ad is ignored, and neither onLoaded nor onError is sent for it.
        if (rewardVideoAd != null) {
            owner.rewardAd = rewardVideoAd;
            // The listeners are attached before the owner's callback is told, so the ad is fully
            // wired by the time onLoaded runs.
            rewardVideoAd.setRewardAdInteractionListener(new RewardInteractionListener(owner));
            owner.rewardAd.setDownloadListener(new TtDownloadListener(owner));

            AdCallbackBase listener = owner.callback;
            if (listener != null) {
                ((RewardListener) listener).onLoaded(owner);
            }
        }

    }

    public void onRewardVideoCached() {
        AdCallbackBase listener = owner.callback;
        // cached is set only when a listener exists, so a cached event that arrives with no
        // listener does not use up the single notification.
        if (listener != null && !cached) {
            cached = true;
            ((RewardListener) listener).onRewardVideoCached();
        }
    }

    public void onRewardVideoCached(TTRewardVideoAd rewardVideoAd) {
        AdCallbackBase listener = owner.callback;
        if (listener != null && !cached) {
            cached = true;
            ((RewardListener) listener).onRewardVideoCached();
        }
    }

}
