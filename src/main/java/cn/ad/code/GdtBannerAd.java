package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * Wraps one banner view and receives its SDK events itself. Each event is forwarded only when a
 * callback is set.
 */
public class GdtBannerAd extends NativeAdData2 implements UnifiedBannerADListener {
    public UnifiedBannerView bannerView;

    public GdtBannerAd(Context context, AdInfo adInfo, RewardAdCallbackAdapter callback) {
        super(context, adInfo, callback);
    }

    @Override
    public void loadAd() {
        // Reported before the activity check, so a load that fails for lack of an activity is
        // still counted.
        AdSdkUtils.reportEvent2(context, adItem.title, adItem.imageUrl);
        Activity activity = getActivity();
        // The banner view is built from an Activity. Without one the load fails at once and
        // bannerView stays null.
        if (activity == null) {
            onLoadFailed();
            return;
        }
        bannerView = new UnifiedBannerView(activity, adItem.description, this);
        bannerView.loadAD();
    }

    @Override
    public View getAdView() {
        // Null until loadAd has built the banner view.
        return bannerView;
    }

    @Override
    public Object getAdObject() {
        return bannerView;
    }

    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public int getInteractionType() {
        return BiddingUtils.checkApkInstalled(bannerView);
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        BiddingUtils.reportBiddingWin(bannerView, map);
    }

    @Override
    public void reportBiddingFail(Map map) {
        BiddingUtils.reportBiddingLoss(bannerView, map);
    }

    @Override
    public void destroy() {
        super.destroy();
        // bannerView is null when loadAd returned early, so destroy can run without a banner.
        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void onADReceive() {
        if (callback != null) {
            ((RewardAdCallbackAdapter) callback).onAdLoaded(this);
        }
    }

    @Override
    public void onNoAD(AdError error) {
        if (callback != null) {
            callback.onError(2, error.getErrorCode(), error.getErrorMsg());
        }
    }

    @Override
    public void onADExposure() {
        if (callback != null) {
            ((RewardAdCallbackAdapter) callback).onAdShow();
        }
    }

    @Override
    public void onADClicked() {
        if (callback != null) {
            ((RewardAdCallbackAdapter) callback).onViewReady(bannerView);
        }
    }

    @Override
    public void onADClosed() {
        if (callback != null) {
            ((RewardAdCallbackAdapter) callback).onAdClose();
        }
    }
}
