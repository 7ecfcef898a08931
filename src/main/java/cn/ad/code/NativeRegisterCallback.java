package cn.ad.code;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class NativeRegisterCallback implements NativeViewBinder {
    public final BaiduNativeHolder owner;

    public NativeRegisterCallback(BaiduNativeHolder owner) {
        this.owner = owner;
    }

    @Override
    public void registerViews(ViewGroup rootView, List views) {
        BaiduNativeHolder owner = this.owner;
        owner.container = rootView;
        owner.nativeResponse.registerViewForInteraction(rootView, views, null, new AdInteractionAdapter(owner));
        if (this.owner.clickMethod != null && views.size() > 0) {
            for (int i = 0; i < views.size(); i++) {
                View childAt = (View) views.get(i);
                if (childAt != null) {
                    childAt.setOnClickListener(new ClickProxy(this));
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
        BaiduNativeHolder owner = this.owner;
        AdCallback2 adCallback = owner.callback;
        if (adCallback != null) {
            adCallback.onError(8, 4080101, "render fail");
        }
    }
}
