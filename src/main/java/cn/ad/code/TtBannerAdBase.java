package cn.ad.code;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Base for banner loads. It builds the request slot, and subclasses pick the SDK load call.
 */
public abstract class TtBannerAdBase extends NativeAdData2 {

    public TTNativeExpressAd ttExpressAd;
    public View adView;

    public TtBannerAdBase(Context context, AdInfo adInfo, RewardAdCallbackAdapter callback) {
        super(context, adInfo, callback);
    }

    public abstract void loadAd(TTAdNative ttAdNative, AdSlot.Builder builder);

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent3(context, adItem.title, adItem.imageUrl);
        // Prefers the activity and falls back to the application context.
        Context loadContext = getActivity();
        if (loadContext == null) {
            loadContext = getAppContext();
        }
        DisplayMetrics dm = loadContext.getResources().getDisplayMetrics();
        // Width in dp. A positive scaleX wins; otherwise the screen width is used, e.g. 1080 px at
        // density 3.0 gives 360.
        float width = adItem.scaleX > 0 ? adItem.scaleX : dm.widthPixels / dm.density;
        // description is used as the code id. Height is 0 unless scaleY is positive.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adItem.description)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(adItem.width, adItem.height)
                .setExpressViewAcceptedSize(width, adItem.scaleY > 0 ? adItem.scaleY : 0);
        loadAd(TTAdSdk.getAdManager().createAdNative(loadContext), builder);
    }

    @Override
    public View getAdView() {
        return adView;
    }

    @Override
    public Object getAdObject() {
        return ttExpressAd;
    }

    @Override
    public int getInteractionType() {
        return AdSdkInitializer2.getInteractionTypeCode(ttExpressAd);
    }

    @Override
    public void destroy() {
        super.destroy();
        // ttExpressAd stays null until a loaded ad is stored.
        if (ttExpressAd != null) {
            ttExpressAd.destroy();
        }
    }
}
