/*
 * Builds one ad controller per ad entry and hands the finished ones to the result listener.
 * createAdItem first looks for a cached controller and falls back to the SDK adapter chosen for
 * the entry. Whenever a context is given, it then passes the outcome to fillRequest with the
 * shared state, even when the outcome is null. showItem sends a controller to the listener's
 * onAdLoaded.
 */
package cn.ad.code;

import android.content.Context;

public class AdLoadTask2 extends BaseSelector {

    public AdLoadTask2(final Context context, final AdResultListener listener, final int n) {
        super(context, listener, n);
    }

    @Override
    public AdItem2 createAdItem(final Context context, final AdInfo adInfo, final int n, final int n2) {
        AdControllerBase ad = null;
        if (context != null) {
            final TouchTrackAdView token = new TouchTrackAdView();
            final VideoAdEventForwarder videoEventForwarder = new VideoAdEventForwarder(token, this.state);
            // The cache lookup is skipped once the task is stopped, so a stopped task builds only
            // through the adapter path below.
            if (!this.isStopped()) {
                ad = (AdControllerBase) AdCacheRegistry.instance.get(context, adInfo, videoEventForwarder, AdControllerBase.class);
            }
            if (ad == null) {
                final AdSdkAdapter sdkFor = AdSdkHolder.sdk.getSdkFor(adInfo);
                // When no adapter exists for this entry, the error is reported through the
                // forwarder and ad stays null.
                if (sdkFor == null) {
                    AdSdkHolder.sdk.reportError(adInfo, videoEventForwarder);
                } else {
                    ad = sdkFor.createAd1(context, adInfo, token, videoEventForwarder);
                }
                String sourceTag = adInfo.sourceTag;
            }
            this.fillRequest(ad, adInfo, videoEventForwarder, this.state);
        }
        return ad;
    }

    @Override
    public void showItem(final AdItem2 adLoadItem) {
        final AdControllerBase nativeAdBase = (AdControllerBase) adLoadItem;
        if (this.callback != null) {
            ((AdResultListener) this.callback).onAdLoaded(nativeAdBase);
        }
    }

    @Override
    public int getSerialCount() {
        // This is a fixed constant and is not counted from any loaded items; the same holds for
        // getAdCount.
        return -2006001;
    }

    @Override
    public int getAdCount() {
        return -2006002;
    }

}
