package cn.ad.code;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads express draw-feed ads and wraps each one in an ExpressNativeAd.
 */
public class TtNativeExpressAd extends VideoAdBase implements TTAdNative.NativeExpressAdListener {

    public TtNativeExpressAd(Context context, AdInfo adInfo, NativeAdCallback callback) {
        super(context, adInfo, callback);
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent3(context, adItem.title, adItem.imageUrl);
        // Prefers the activity and falls back to the application context.
        Context loadContext = getActivity();
        if (loadContext == null) {
            loadContext = getAppContext();
        }
        DisplayMetrics dm = loadContext.getResources().getDisplayMetrics();
        // Both sides are in dp. A positive scaleX or scaleY wins; otherwise the screen size is
        // used, e.g. 1080x2340 px at density 3.0 gives 360x780.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adItem.description)
                .setSupportDeepLink(true)
                .setAdCount(AdUnionTypeHelper.getRetryCount(adItem))
                .setExpressViewAcceptedSize(adItem.scaleX > 0 ? adItem.scaleX : dm.widthPixels / dm.density,
                        adItem.scaleY > 0 ? adItem.scaleY : dm.heightPixels / dm.density);
        TTAdSdk.getAdManager().createAdNative(loadContext).loadExpressDrawFeedAd(builder.build(), this);
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onError(getAdType(), code, message);
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        if (ads == null || ads.isEmpty()) {
            // A null or empty result becomes error -1007002001, as in TtNativeAd.
            onError(-1007002001, "ads is empty");
            return;
        }
        List list = new ArrayList();
        for (TTNativeExpressAd ad : ads) {
            list.add(new ExpressNativeAd(this, ad));
        }
        if (callback != null) {
            ((NativeAdCallback) callback).onAdsLoaded(this, list);
        }
    }
}
