package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import com.jd.ad.sdk.banner.JADBanner;
import com.jd.ad.sdk.bl.initsdk.JADYunSdk;
import com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig;
import com.jd.ad.sdk.interstitial.JADInterstitial;
import com.jd.ad.sdk.nativead.JADNative;
import com.jd.ad.sdk.splash.JADSplash;

import java.lang.reflect.Field;

public class JdAdProvider extends AdNetworkAdapter {
    public void setValue(boolean initialized) {
    }

    public AdControllerBase createAd1(Context context, AdInfo adInfo, AdRequestParams requestParams, AdEventConfig eventConfig) {
        return new JadAdController(context, adInfo, requestParams, eventConfig);
    }
    public AdActivityBase createAd2(Context context, AdInfo adInfo, InterstitialAdCallback callback) {
        return adInfo.adType == 1 ? new InterstitialAdRequest(context, adInfo, callback) : new JdNativeAd(context, adInfo, callback);
    }
    public FeedAdLoader createAd5(Context context, AdInfo adInfo, AdMarker adMarker, FeedAdCallback callback) {
        return new JadFeedLoader(context, adInfo, adMarker, callback);
    }
    public ExpressAdLoader createAd6(Context context, AdInfo adInfo, AdMarker adMarker, ExpressAdCallback callback) {
        return new JadExpressAdLoader(context, adInfo, adMarker, callback);
    }
    public NativeAdData2 createAd1(Context context, AdInfo adInfo, BannerAdListener listener) {
        return new BannerAd2(context, adInfo, listener);
    }
    public String getVersion() {
        String version = null;
        try {
            Class<?> clazz = Class.forName("com.jd.ad.sdk.multi.BuildConfig");
            Field field = clazz.getDeclaredField("VERSION_NAME");
            field.setAccessible(true);
            version = (String) field.get(null);
        } catch (Throwable t) {
        }
        return version;
    }
    public void init() {
        AdSdkHolder.sdk.adapters.put(19, this);
    }
    public void init(int env, Context context, String appId, String appName) {
        try {
            if (!TextUtils.isEmpty(appId) && !GlobalFlags.enabled) {
                JADYunSdkConfig.Builder builder = new JADYunSdkConfig.Builder().setAppId(appId);
                try {
                    builder.setPrivateController(new JadPrivacyController());
                } catch (Throwable ignored) {
                }
                JADYunSdk.init(context.getApplicationContext(), builder.build());
                GlobalFlags.enabled = true;
            }
        } catch (Throwable t) {
        }
    }

    public double getECPM(AdInfo adInfo, Object adObj) {
        double ecpm = 0.0;
        try {
            int adType = adInfo.typeCode;
            if (adType == 1) {
                ecpm = ((JADBanner) adObj).getExtra().getPrice();
            } 
            else {
                if (adType == 2) {
                    if (adObj instanceof JADInterstitial) {
                        ecpm = ((JADInterstitial) adObj).getExtra().getPrice();
                    } else if (adObj instanceof JADNative) {
                        ecpm = ((JADNative) adObj).getJADExtra().getPrice();
                    }
                } else if (adType == 5) {
                    ecpm = ((JADSplash) adObj).getJADExtra().getPrice();
                }
            }
        } catch (Throwable th) {
        }
        return ecpm;
    }
}
