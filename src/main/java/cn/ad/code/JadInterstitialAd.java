/*
 * Loads and shows an interstitial through JadInterstitial. loadAd reports an event, sizes the
 * placement in dp from the configured width and showTime, and attaches an InterstitialAdListener2
 * bound to this object. showAd needs a non-null activity, and both showAd and destroy act only
 * after loadAd has created the ad.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import com.jd.ad.sdk.imp.interstitial.JadInterstitial;
import com.jd.ad.sdk.work.JadPlacementParams;

public class JadInterstitialAd extends AdActivityBase {

    /**
     * Jad插屏广告
     */
    public JadInterstitial interstitialAd;

    public JadInterstitialAd(Context context, AdInfo adItem, AdEventListener4 callback) {
        super(context, adItem, callback);
    }

    @Override
    public void destroy() {
        if (this.interstitialAd != null) {
            this.interstitialAd.destroy();
        }
    }

    @Override
    public void showAd(Activity activity) {
        if (activity != null && this.interstitialAd != null) {
            this.interstitialAd.showInterstitialAd(activity);
        }
    }

    @Override
    public int getAdType() {
        return 14;
    }

    @Override
    public Object getAdObject() {
        return interstitialAd;
    }

    /**
     * 请求jad广告
     */
    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent14(this.context, this.adItem.title, this.adItem.imageUrl);
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        float scale = 1.0F;
        int showTime = this.adItem.showTime;
        float width;
        // scale is the configured width relative to 720, capped at 1
        if (this.adItem.width > 0) {
            width = 1.0F * (float) this.adItem.width;
            width /= 720.0F;
            if (width > 1.0F) {
                scale = 1.0F;
            } else {
                scale = width;
            }
        }

        // Worked example: width 360 gives scale 0.5, and on a 1080-pixel screen at density 3 this
        // yields 0.5 * 1080 / 3 = 180 dp. A width of 0 or less leaves scale at 1, so the full
        // screen width in dp is used.
        width = scale * (float) displayMetrics.widthPixels / displayMetrics.density;
        float height;
        // showTime 2 makes height two thirds of width (180 dp wide gives 120 high); any other
        // value makes it three halves (270 high).
        if (showTime == 2) {
            height = width * 2.0F / 3.0F;
        } else {
            height = width * 3.0F / 2.0F;
        }

        JadPlacementParams params = (new JadPlacementParams.Builder()).setPlacementId(this.adItem.description)
                .setSize(width, height).build();
        this.interstitialAd = new JadInterstitial(this.context, params, new InterstitialAdListener2(this));
        this.interstitialAd.loadAd();

    }
}
