/*
 * Requests a native feed ad from JadNative, with an image size taken from the ad item or the
 * screen. Results go to a JadNativeAdCallbackAdapter for this adapter.
 */
package cn.ad.code;

import android.content.Context;
import android.util.DisplayMetrics;

import com.jd.ad.sdk.JadNative;
import com.jd.ad.sdk.model.JadNativeSlot;

public class JadNativeAdapter extends AdObject {

    public JadNativeAdapter(Context context, AdInfo adInfo, AdMarker updateListener, AdEventHandler callback) {
        super(context, adInfo, updateListener, callback);
    }

    @Override
    public void loadAd() {

        AdSdkUtils.reportEvent14(context, adItem.title, adItem.imageUrl);

        DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();

        double imageScaling = 1.8;
        float width;
        float height;
        // Configured sizes are divided by density. Example: scaleX 1080 at density 3 gives width
        // 360, and with no scaleY the height is 360 / 1.8 = 200.
        if (adItem.scaleX > 0) {
            width = adItem.scaleX / metrics.density;
        } else {
            width = metrics.widthPixels / metrics.density;
        }
        if (adItem.scaleY > 0) {
            height = adItem.scaleY / metrics.density;
        } else {
            height = (float) (width / imageScaling);
        }

        JadNativeSlot mjadNativeSlot = new JadNativeSlot.Builder().setPlacementId(adItem.description)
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
