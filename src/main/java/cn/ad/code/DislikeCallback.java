/*
 * Handles a banner dislike selection by detaching the loader's ad view and firing its close
 * callback, limited to one call by the loader's closed flag.
 */
package cn.ad.code;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final BannerAdLoader adHolder;

    public DislikeCallback(BannerAdLoader adHolder) {
        this.adHolder = adHolder;
    }

    public void onSelected(int index, String val) {
        this.onSelected(index, val, true);
    }

    public void onSelected(int index, String val, boolean enforce) {
        try {
            AdViewUtils.removeFromParent(this.adHolder.getAdView());
            BannerAdLoader holder = this.adHolder;
            // closed is set only after onAdClose returns, so if that callback throws, the error is
            // swallowed and a later selection tries again.
            if (!holder.closed && (holder.callback != null)) {
                ((RewardAdCallbackAdapter) holder.callback).onAdClose();
                holder.closed = true;
            }
        } catch (Throwable ignored) {
        }

    }

    public void onCancel() {
    }

    public void onRefuse() {
    }

    public void onShow() {
    }
}
