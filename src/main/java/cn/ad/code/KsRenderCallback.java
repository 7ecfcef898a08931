package cn.ad.code;

import android.view.ViewGroup;

import java.util.List;

public class KsRenderCallback implements NativeViewBinder {
    public final NativeAdHolder holder;

    public KsRenderCallback(NativeAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void registerViews(ViewGroup adView, List clickViews) {
        // onAdLoaded fires only after the views are registered, so a load means the ad is ready to
        // display.
        holder.videoView = adView;
        // ksAd is set by the load listener before render starts; without it this call would throw.
        holder.ksAd.registerViewForInteraction(adView, clickViews, new KsNativeAdInteractionAdapter(holder));
        if (holder.callback != null) {
            ((RewardAdCallbackAdapter) holder.callback).onAdLoaded(holder);
        }
    }

    @Override
    public void onClose() {
        if (holder.callback != null) {
            ((RewardAdCallbackAdapter) holder.callback).onAdClose();
        }
    }

    @Override
    public void onRenderFailed() {
        if (holder.callback != null) {
            // Render failure reports ad type 10 with code -1.
            holder.callback.onError(10, -1, "render fail");
        }
    }
}
