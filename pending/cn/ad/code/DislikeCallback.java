package cn.ad.code;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final ExpressAdHolder adHolder;

    public DislikeCallback(ExpressAdHolder adHolder) {
        this.adHolder = adHolder;
    }

    public void onSelected(int index, String val) {
        this.onSelected(index, val, true);
    }

    public void onSelected(int index, String val, boolean enforce) {
        try {
            AdSdkUtils.removeFromParent(this.adHolder.getAdView());
            ExpressAdHolder holder = this.adHolder;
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
