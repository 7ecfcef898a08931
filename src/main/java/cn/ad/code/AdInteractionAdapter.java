/*
 * Forwards the native response's interaction events to the holder's callback. Exposure becomes
 * onAdShow, and a click becomes onViewReady with the holder's container. The union click, exposure
 * failure and status change events are ignored.
 */
package cn.ad.code;

import com.baidu.mobads.sdk.api.NativeResponse;

public class AdInteractionAdapter implements NativeResponse.AdInteractionListener {

    public final BaiduNativeHolder holder;

    public AdInteractionAdapter(BaiduNativeHolder baiduNativeHolder) {
        this.holder = baiduNativeHolder;
    }

    @Override
    public void onADExposed() {
        // The callback must be a RewardAdCallbackAdapter, because it is cast without a check.
        if (this.holder.callback != null) {
            ((RewardAdCallbackAdapter) this.holder.callback).onAdShow();
        }
    }

    @Override
    public void onAdUnionClick() {
    }

    @Override
    public void onADExposureFailed(int i) {
    }

    @Override
    public void onAdClick() {
        if (this.holder.callback != null) {
            ((RewardAdCallbackAdapter) this.holder.callback).onViewReady(this.holder.container);
        }
    }

    @Override
    public void onADStatusChanged() {
    }
}
