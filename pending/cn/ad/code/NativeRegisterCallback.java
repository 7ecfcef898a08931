package cn.ad.code;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class NativeRegisterCallback implements NativeViewBinder {
    public final NativeAdController owner;

    public NativeRegisterCallback(NativeAdController owner) {
        this.owner = owner;
    }

    @Override
    public void registerViews(ViewGroup rootView, List views) {
        NativeAdController owner = this.owner;
        owner.container = rootView;
        owner.nativeAd.registerViewForInteraction(rootView, views, null, new NativeInteractionListener(owner));
        if (this.owner.clickHandler != null && views.size() > 0) {
            for (int i = 0; i < views.size(); i++) {
                View childAt = (View) views.get(i);
                if (childAt != null) {
                    childAt.setOnClickListener(new NativeClickListener(this));
                }
            }
        }
        this.owner.onViewsRegistered();
    }

    @Override
    public void onClose() {
        AdCallback2 adCallback = owner.callback;
        if (adCallback != null) {
            ((RewardAdCallbackAdapter) adCallback).onAdClose();
        }
    }

    @Override
    public void onRenderFailed() {
        NativeAdController owner = this.owner;
        AdCallback2 adCallback = owner.callback;
        if (adCallback != null) {
            ((RewardAdCallbackAdapter) adCallback).onAdError(8, 4080101, "render fail");
        }
    }
}
