/*
 * Loads a JD splash ad for an AdInfo and shows it on request. loadAd reports an event, then builds
 * placement parameters from the ad item: tolerate time, skip time, click area and a size in dp. It
 * then creates the JadSplash with a JadAdListener and starts loading. getAdObject returns the
 * JadSplash, which is null until loadAd has run.
 */
package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import com.jd.ad.sdk.imp.splash.JadSplash;
import com.jd.ad.sdk.work.JadPlacementParams;

public class JadSplashAd extends AdViewController2 implements ValidAd {

    public JadSplash jadSplash;

    public JadSplashAd(Context context, AdInfo adInfo, AdContract model, AdResultListener listener) {
        super(context, adInfo, model, listener);
    }

    @Override
    public int getAdType() {
        return 14;
    }

    @Override
    public void showSplash() {
        renderAd();
    }

    @Override
    public Object getAdObject() {
        return jadSplash;
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent14(context, adItem.title, adItem.imageUrl);
        // cacheTime is in milliseconds; a value under one second after conversion, e.g. 500, falls
        // back to 3.5.
        float cacheTime = adItem.cacheTime / 1000L;
        if (cacheTime < 1.0F) {
            cacheTime = 3.5f;
        }
        JadPlacementParams.Builder builder = new JadPlacementParams.Builder()
                .setPlacementId(adItem.description)
                .setTolerateTime(cacheTime)
                .setSkipTime(5);
        setClickAreaType(builder, this.adItem);
        float width;
        float height;
        // 尺寸要用dp
        if (getAdView() != null) {
            // The SDK expects dp, so the view's pixel size is converted. A view not yet laid out
            // reports 0 and falls through to the screen size below.
            width = AdSdkUtils.pxToDp(this.context, getAdView().getWidth());
            height = AdSdkUtils.pxToDp(this.context, getAdView().getHeight());
        } else {
            width = this.adItem.scaleX;
            height = this.adItem.scaleY;
        }
        // Any non-positive dimension, from the view or from scaleX/scaleY, makes the full screen
        // size the fallback for both.
        if (width <= 0 || height <= 0) {
            // 屏幕的width和height都是px
            int screenWidth = DeviceUtils2.getScreenWidth(context);
            int screenHeight = DeviceUtils2.getScreenHeight(context);
            width = AdSdkUtils.pxToDp(this.context, screenWidth);
            height = AdSdkUtils.pxToDp(this.context, screenHeight);
        }
        builder.setSize(width, height);
        JadPlacementParams jadPlacementParams = builder.build();
        // The listener receives this object, so load results return to this controller.
        jadSplash = new JadSplash(context, jadPlacementParams, new JadAdListener(this));
        // 加载广告
        jadSplash.loadAd();
    }

    public final void setClickAreaType(JadPlacementParams.Builder builder, AdInfo advertiser) {
        try {
            String openType = advertiser.openType;
            // "openFalse" maps to 1, "close" to 3, and null, empty or any other value to 2.
            int clickAreaType = 2;
            if (!TextUtils.isEmpty(openType)) {
                if (openType.equals("openFalse")) {
                    clickAreaType = 1;
                } else if (openType.equals("close")) {
                    clickAreaType = 3;
                }
            } else {
                clickAreaType = 2;
            }
            builder.setSplashAdClickAreaType(clickAreaType);
        } catch (Throwable ignored) {
        }
    }
}
