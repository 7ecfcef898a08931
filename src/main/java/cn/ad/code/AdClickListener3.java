/*
 * Reacts to the load state reported for a bound reward-video view. Every non-null state clears the
 * flag on the holder's click view. Unless the state is loaded without failure, it also reports a
 * click to the reward listener stored for the holder's ad data.
 */
package cn.ad.code;

import android.view.View;

public class AdClickListener3 implements ViewBindCallback {

    public final RewardVideoDelegate holder;

    public AdClickListener3(RewardVideoDelegate viewSizeHolder) {
        this.holder = viewSizeHolder;
    }

    @Override
    public void onViewBound(View view, LoadState loadState) {
        // A null load state is ignored entirely.
        if (loadState != null) {
            if (loadState.loaded && !loadState.failed) {
                AdUnionTypeHelper.clearFlag(this.holder.clickView);
                return;
            }
            AdUnionTypeHelper.clearFlag(this.holder.clickView);
            RewardListener rewardListener = AdStorage.getRewardListener(this.holder.adData);
            if (rewardListener != null) {
                rewardListener.onAdClicked();
            }
        }
    }
}
