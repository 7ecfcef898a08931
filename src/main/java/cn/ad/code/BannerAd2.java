/*
 * Wraps a JADBanner as native ad data. loadAd reports an event, sizes a slot from the AdInfo and
 * starts loading with a listener adapter bound to this object. getAdView hands out bannerView and
 * keeps a weak reference to it. destroy releases the banner and clears every view reference. This
 * class never assigns bannerView, so getAdView returns whatever value that field holds.
 */
package cn.ad.code;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.jd.ad.sdk.banner.JADBanner;
import com.jd.ad.sdk.dl.model.JADSlot;

import java.lang.ref.WeakReference;

/**
 * 京东横幅广告数据
 * 包装 JADBanner，处理加载/曝光/点击事件
 */
public class BannerAd2 extends NativeAdData2 {

    public JADBanner jadBanner;
    public View bannerView;
    public WeakReference<View> viewRef;

    public BannerAd2(Context context, AdInfo info, RewardAdCallbackAdapter eventListener) {
        super(context, info, eventListener);
    }

    @Override
    public View getAdView() {
        viewRef = new WeakReference<>(bannerView);
        return bannerView;
    }

    @Override
    public void destroy() {
        super.destroy();
        if (jadBanner != null) {
            jadBanner.destroy();
        }
        jadBanner = null;
        if (viewRef != null) {
            viewRef.clear();
        }
        viewRef = null;
        bannerView = null;
    }

    @Override
    public Object getAdObject() {
        return jadBanner;
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent14(context, adItem.title, adItem.imageUrl);
        // This is the height-to-width ratio. It is used only when scaleY is not positive.
        float scale = (adItem.height * 1.0f) / adItem.width;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width is in dp: scaleX if it is positive, otherwise the screen width in dp. For example,
        // 1080 px at density 3.0 gives 360. Height is then scaleY, or width times the ratio, so
        // 360 * (150/600) = 90.
        float width = adItem.scaleX > 0 ? adItem.scaleX : dm.widthPixels / dm.density;
        float height = adItem.scaleY > 0 ? adItem.scaleY : scale * width;

        JADSlot slot = new JADSlot.Builder()
                .setSlotID(adItem.description)
                .setSize(width, height)
                .setCloseButtonHidden(false)
                .build();

        jadBanner = new JADBanner(context, slot);
        jadBanner.loadAd(new JadListenerAdapter(this));
    }

    @Override
    public int getAdType() {
        // Type code reported for this banner wrapper.
        return 19;
    }
}
