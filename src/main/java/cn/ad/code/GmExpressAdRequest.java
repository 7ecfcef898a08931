package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAd;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdListener;
import com.bytedance.msdk.api.v2.ad.banner.GMBannerAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotBanner;

/**
 * Banner request that acts as both its own load callback and its banner listener. Errors use code
 * 18, the same value getAdType returns.
 */
public class GmExpressAdRequest extends NativeAdData2 implements GMBannerAdLoadCallback, GMBannerAdListener {
    public GMBannerAd bannerAd;

    public GmExpressAdRequest(Context context, AdInfo adInfo, RewardAdCallbackAdapter callback) {
        super(context, adInfo, callback);
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent18(context, adItem.title, adItem.imageUrl);
        Activity activity = getActivity();
        if (activity == null) {
            onLoadFailed();
            return;
        }
        // The banner is built from an Activity. Without one, bannerAd stays null.
        bannerAd = new GMBannerAd(activity, adItem.description);
        // The listener is set before loadAd, so show, click and close events are not missed.
        bannerAd.setAdBannerListener(this);
        // The requested image size comes from adItem.width and adItem.height.
        bannerAd.loadAd(new GMAdSlotBanner.Builder().setImageAdSize(adItem.width, adItem.height).build(), this);
    }

    @Override
    public View getAdView() {
        // Null before loadAd has built the banner, or after an early return.
        return bannerAd != null ? bannerAd.getBannerView() : null;
    }

    @Override
    public void onAdLoaded() {
        if (callback != null) {
            ((RewardAdCallbackAdapter) callback).onAdLoaded(this);
        }
    }

    @Override
    public void onAdFailedToLoad(AdError adError) {
        if (callback != null) {
            callback.onError(18, adError.code, adError.message);
        }
    }

    @Override
    public void onAdShow() {
        if (callback != null) {
            ((RewardAdCallbackAdapter) callback).onAdShow();
        }
    }

    @Override
    public void onAdClicked() {
        if (callback != null) {
            ((RewardAdCallbackAdapter) callback).onViewReady(getAdView());
        }
    }

    @Override
    public void onAdClosed() {
        if (callback != null) {
            ((RewardAdCallbackAdapter) callback).onAdClose();
        }
    }

    @Override
    public Object getAdObject() {
        return bannerAd;
    }

    @Override
    public int getAdType() {
        return 18;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Null when loadAd returned early.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
    }
}
