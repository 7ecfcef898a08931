/*
 * Loads a banner through JadBanner, sizing the slot from the ad item or the screen. SDK events go
 * to a JadListenerAdapter wrapping this adapter. The banner is kept so destroy can release it.
 */
package cn.ad.code;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.jd.ad.sdk.imp.banner.JadBanner;
import com.jd.ad.sdk.work.JadPlacementParams;

import java.lang.ref.WeakReference;

public class JadBannerAdapter extends BannerAd2 {

    public JadBanner jadBanner;

    public JadBannerAdapter(Context context, AdInfo adInfo, RewardAdCallbackAdapter callback) {
        super(context, adInfo, callback);
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent14(context, adItem.title, adItem.imageUrl);

        // When no height is set, it is the width times the item's height-to-width ratio. Example:
        // a 360dp-wide screen and a 640x100 item give 360 by 56.25.
        float imageScaling = 1.0f * adItem.height / adItem.width;
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float width, height;
        if (adItem.scaleX > 0) {
            width = adItem.scaleX;
        } else {
            width = metrics.widthPixels / metrics.density;
        }
        if (adItem.scaleY > 0) {
            height = adItem.scaleY;
        } else {
            height = width * imageScaling;
        }

        JadPlacementParams.Builder builder = new JadPlacementParams.Builder()
                .setPlacementId(adItem.description)
                .setSize(width, height)
                // 是否关闭后不再显示
                .setCloseHide(false);

        JadPlacementParams slotParams = builder.build();
        JadBanner jadBanner = new JadBanner(context, slotParams, new JadListenerAdapter(this));

        this.jadBanner = jadBanner;
        jadBanner.loadAd();
    }

    @Override
    public View getAdView() {
        // Each call refreshes the weak reference to the current banner view.
        viewRef = new WeakReference(bannerView);
        return bannerView;
    }

    @Override
    public void destroy() {
        // The base cleanup runs before the SDK banner is destroyed.
        super.destroy();
        if (this.jadBanner != null) {
            jadBanner.destroy();
        }
    }

    @Override
    public Object getAdObject() {
        return bannerView;
    }

    @Override
    public int getAdType() {
        return 14;
    }
}
