package cn.ad.code;

import android.content.Context;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

public class GmNativeSlot extends AdObject {
    public GMUnifiedNativeAd gmNativeAd;

    public GmNativeSlot(Context context, AdInfo adInfo, AdMarker marker, AdEventHandler callback) {
        super(context, adInfo, marker, callback);
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent18(context, adItem.title, adItem.imageUrl);
        gmNativeAd = new GMUnifiedNativeAd(context, adItem.description);
        // adItem.enabled sets muting, and the ad count comes from AdUnionTypeHelper.getRetryCount.
        GMAdSlotNative.Builder builder = new GMAdSlotNative.Builder()
                .setImageAdSize(adItem.width, adItem.height)
                .setMuted(adItem.enabled)
                .setAdCount(AdUnionTypeHelper.getRetryCount(adItem));
        // The style is applied before build, so it becomes part of the slot.
        AdStyleHelper.applyAdStyleType(builder, 2);
        gmNativeAd.loadAd(builder.build(), new GmNativeLoadListener(this));
    }

    @Override
    public int getAdType() {
        return 18;
    }

    @Override
    public void destroy() {
        super.destroy();
        // Null when destroy runs before loadAd.
        if (gmNativeAd != null) {
            gmNativeAd.destroy();
        }
    }
}
