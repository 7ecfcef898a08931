/*
 * Loads native feed ads with GMUnifiedNativeAd, sizing the slot from adItem or the screen, and
 * hands results to FeedAdLoadListener2. destroy releases the SDK object after the base class
 * cleanup.
 */
package cn.ad.code;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

public class GroMoreNativeAd extends FeedAdBase {

    public GMUnifiedNativeAd gmNativeAd;

    public GroMoreNativeAd(Context context, AdInfo adInfo, AdMarker marker, FeedAdCallback callback) {
        super(context, adInfo, marker, callback);
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent18(context, adItem.title, adItem.imageUrl);

        gmNativeAd = new GMUnifiedNativeAd(context, adItem.description);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // With no scaleX, the width is the screen width in dp: 1080 px at density 3.0 gives 360.
        // With no scaleY, the height is 0. The int casts below truncate.
        float adWidth = adItem.scaleX > 0F ? adItem.scaleX : dm.widthPixels / dm.density;
        float adHeight = adItem.scaleY > 0F ? adItem.scaleY : 0;
        GMAdSlotNative.Builder builder = new GMAdSlotNative.Builder()
                .setImageAdSize((int) adWidth, (int) adHeight)
                .setMuted(adItem.enabled)
                .setAdCount(AdUnionTypeHelper.getRetryCount(adItem));

        AdStyleHelper.applyAdStyleType(builder, 1);

        gmNativeAd.loadAd(builder.build(), new FeedAdLoadListener2(this));
    }

    @Override
    public int getAdType() {
        return 18;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Null when loadAd never ran.
        if (gmNativeAd != null) {
            gmNativeAd.destroy();
        }
    }
}
