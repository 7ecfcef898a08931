/*
 * Adapts internal reward-video callbacks to the Jy SDK's two listeners. Load results go to the
 * load listener, and playback events go to the interaction listener. onLoaded wraps the ad in a
 * RewardVideoAdWrapper2 that holds this adapter. Each method does nothing when its target listener
 * is null.
 */
package cn.ad.code;

import cn.jy.ad.sdk.jyapi.JyAdNative;
import cn.jy.ad.sdk.jyapi.JyRewardVideo;

public class JyRewardVideoAdapter implements AdInteractionCallback {

    /**
     * The constructor does not set this, so interaction events are dropped until something assigns
     * it.
     */
    public JyRewardVideo.AdInteractionListener interactionListener;
    public JyAdNative.RewardVideoAdLoadListener loadListener;

    public JyRewardVideoAdapter(JyAdNative.RewardVideoAdLoadListener listener) {
        loadListener = listener;
    }

    @Override
    public void onLoaded(InteractionAd ad) {
        if (loadListener != null) {
            loadListener.onRewardVideoAdLoad(new RewardVideoAdWrapper2(this, ad));
        }
    }

    @Override
    public void onError(int adType, int errCode, String errMsg) {
        if (loadListener != null) {
            // The adType argument is dropped, and only the code and message reach the load
            // listener.
            loadListener.onError(errCode, errMsg);
        }
    }

    @Override
    public void onAdClicked() {
        if (interactionListener != null) {
            interactionListener.onAdClicked();
        }
    }

    @Override
    public void onAdShow() {
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
    }

    @Override
    public void onAdClosed() {
        if (interactionListener != null) {
            // onAdClosed maps to the SDK's onAdClose.
            interactionListener.onAdClose();
        }
    }

    @Override
    public void onVideoComplete() {
        if (interactionListener != null) {
            interactionListener.onVideoComplete();
        }
    }

    @Override
    public void onReward(String rewardName) {
        if (interactionListener != null) {
            interactionListener.onReward(rewardName);
        }
    }

}
