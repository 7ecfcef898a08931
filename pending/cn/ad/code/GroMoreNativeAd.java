package cn.ad.code;

import android.content.Context;
import android.util.DisplayMetrics;

import com.bytedance.msdk.api.v2.ad.nativeAd.GMUnifiedNativeAd;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

public class GroMoreNativeAd extends BaseNativeAd {

    public GMUnifiedNativeAd gmNativeAd;

    public GroMoreNativeAd(Context context, AdItem adInfo, AdMarker marker, FeedAdCallback callback) {
        super(context, adInfo, marker, callback);
    }

    @Override
    public void loadAd() {
        AdUtils.reportEvent(context, adInfo.title, adInfo.imageUrl);

        gmNativeAd = new GMUnifiedNativeAd(context, adInfo.description);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float adWidth = adInfo.scaleX > 0F ? adInfo.scaleX : dm.widthPixels / dm.density;
        float adHeight = adInfo.scaleY > 0F ? adInfo.scaleY : 0;
        GMAdSlotNative.Builder builder = new GMAdSlotNative.Builder()
                .setImageAdSize((int) adWidth, (int) adHeight)
                .setMuted(adInfo.enabled)
                .setAdCount(AdUnionTypeHelper.getRetryCount(adInfo));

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
        if (gmNativeAd != null) {
            gmNativeAd.destroy();
        }
    }
}
