/*
 * Adapts the AdCallback3 events of an express ad into calls on a BannerAdListener, forwarding each
 * event only while the listener is non-null. A loaded ExpressAd is wrapped together with this
 * adapter in a ReportedBannerAd before being handed on, so the listener receives that wrapper
 * rather than the raw ad; errors, clicks, close and show pass through with their arguments
 * unchanged.
 */
package cn.ad.code;

import android.view.View;

import cn.jy.ad.sdk.ads.banner.BannerAdListener;

public class BannerAdAdapter implements AdCallback3 {
    public BannerAdListener listener;

    public BannerAdAdapter(BannerAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdLoaded(ExpressAd ad) {
        if(null != listener) {
            listener.onBannerAdLoad(new ReportedBannerAd(this, ad));
        }
    }

    @Override
    public void onError(int adType, int errorCode, String errorMessage) {
        if (listener != null) {
            listener.onError(adType, errorCode, errorMessage);
        }
    }

    @Override
    public void onAdClicked(View view) {
        if (listener != null) {
            listener.onAdClicked(view);
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdShow() {
        if (listener != null) {
            listener.onAdShow();
        }
    }
}
