package cn.ad.code;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads draw-feed ads and wraps each one in a TtDrawFeedAd tied to this loader.
 */
public class TtNativeAd extends VideoAdBase implements TTAdNative.DrawFeedAdListener {

    public TtNativeAd(Context context, AdInfo adInfo, NativeAdCallback callback) {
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
        // The code id is taken from description, and the ad count from getRetryCount.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adItem.description)
                .setSupportDeepLink(true)
                .setAdCount(AdUnionTypeHelper.getRetryCount(adItem))
                .setImageAcceptedSize(adItem.width, adItem.height);
        TTAdSdk.getAdManager().createAdNative(loadContext).loadDrawFeedAd(builder.build(), this);
    }

    @Override
    public void onError(int code, String message) {
        if (callback != null) {
            callback.onError(getAdType(), code, message);
        }
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
        if (ads == null || ads.isEmpty()) {
            // A null or empty result is reported as error -1007002001, never as an empty list.
            onError(-1007002001, "ads is empty");
            return;
        }
        List list = new ArrayList();
        // Wrappers are built even without a callback, and each attaches listeners to its ad.
        for (TTDrawFeedAd ad : ads) {
            list.add(new TtDrawFeedAd(this, ad));
        }
        if (callback != null) {
            ((NativeAdCallback) callback).onAdsLoaded(this, list);
        }
    }
}
