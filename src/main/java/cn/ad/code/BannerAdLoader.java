/*
 * Loads a banner express ad through TTAdNative. It adds mediation options to the caller's slot
 * builder and sends the results to an ExpressAdLoadListener2 bound to this loader.
 */
package cn.ad.code;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public class BannerAdLoader extends TtBannerAdBase {

    public BannerAdLoader(Context context, AdInfo adInfo, RewardAdCallbackAdapter callback) {
        super(context, adInfo, callback);
    }

    @Override
    public void loadAd(TTAdNative ttAdNative, AdSlot.Builder builder) {
        final MediationAdSlot mediationAdSlot = (new MediationAdSlot.Builder())
                .setAllowShowCloseBtn(true)
                .setMuted(this.adItem.enabled).build();

        builder.setMediationAdSlot(mediationAdSlot);
        // Any throwable from setNativeAdType is swallowed so that the load below still runs.
        try {
            builder.setNativeAdType(1);
        } catch (final Throwable e) {
        }
        ttAdNative.loadBannerExpressAd(builder.build(), new ExpressAdLoadListener2(this));
    }

    @Override
    public int getAdType() {
        // The ad type comes from the entry rather than from a fixed constant.
        return adItem.directType;
    }
}
