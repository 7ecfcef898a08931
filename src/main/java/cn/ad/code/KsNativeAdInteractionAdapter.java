/*
 * Receives click and show events from a KsNativeAd and forwards them to the owning
 * NativeAdHolder's callback, which is cast to RewardAdCallbackAdapter. The download dialog hooks
 * do nothing, and handleDownloadDialog returns false.
 */
package cn.ad.code;

import android.content.DialogInterface;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

public class KsNativeAdInteractionAdapter implements KsNativeAd.AdInteractionListener {

    public final NativeAdHolder owner;

    public KsNativeAdInteractionAdapter(NativeAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onAdClicked(View view, KsNativeAd adData) {
        // A click is passed on as onViewReady with the holder's videoView, not as a click event.
        if (owner.callback != null) {
            ((RewardAdCallbackAdapter) owner.callback).onViewReady(owner.videoView);
        }
    }

    @Override
    public void onAdShow(KsNativeAd adData) {
        if (owner.callback != null) {
            ((RewardAdCallbackAdapter) owner.callback).onAdShow();
        }
    }

    @Override
    public void onDownloadTipsDialogShow() {

    }

    @Override
    public void onDownloadTipsDialogDismiss() {

    }

    @Override
    public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        return false;
    }
}
