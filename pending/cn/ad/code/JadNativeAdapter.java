package cn.ad.code;

import android.content.Context;
import android.util.DisplayMetrics;

import com.jd.ad.sdk.JadNative;
import com.jd.ad.sdk.model.JadNativeSlot;

public class JadNativeAdapter extends NativeAdAdapterBase {

    public JadNativeAdapter(Context context, AdInfo adInfo, AdMarker updateListener, NativeLoadCallback callback) {
        super(context, adInfo, updateListener, callback);
    }

    @Override
    public void loadAdInternal() {

        AdViewUtils.reportEvent14(context, adInfo.title, adInfo.imageUrl);

        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();

        double imageScaling = 1.8;
        float width;
        float height;
        if (adInfo.scaleX > 0) {
            width = adInfo.scaleX / metrics.density;
        } else {
            width = metrics.widthPixels / metrics.density;
        }
        if (adInfo.scaleY > 0) {
            height = adInfo.scaleY / metrics.density;
        } else {
            height = (float) (width / imageScaling);
        }

        JadNativeSlot mjadNativeSlot = new JadNativeSlot.Builder().setPlacementId(adInfo.description)
                .setImageSize(width, height)
                .build();

        JadNativeAdCallbackAdapter callback = new JadNativeAdCallbackAdapter(this);
        JadNative.getInstance().loadFeedAd(context, mjadNativeSlot, callback);

    }

    @Override
    public int getAdType() {
        return 14;
    }
}
