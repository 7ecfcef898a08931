package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import com.jd.ad.sdk.banner.JADBanner;
import com.jd.ad.sdk.bl.initsdk.JADYunSdk;
import com.jd.ad.sdk.bl.initsdk.JADYunSdkConfig;
import com.jd.ad.sdk.imp.interstitial.JadInterstitial;
import com.jd.ad.sdk.imp.splash.JadSplash;
import com.jd.ad.sdk.nativead.JADNative;

import java.lang.reflect.Field;

public class JdAdProvider extends AdSdkAdapter {
    public void setValue(boolean initialized) {
    }

    public AdControllerBase createAd1(Context context, AdInfo adInfo, AdContract requestParams, AdResultListener eventConfig) {
        return new JadSplashAd(context, adInfo, requestParams, eventConfig);
    }
    public AdActivityBase createAd2(Context context, AdInfo adInfo, AdEventListener4 callback) {
        return adInfo.adType == 1 ? new JadInterstitialAd(context, adInfo, callback) : new JdNativeAd(context, adInfo, callback);
    }
    public RewardAdBase createAd3(Context context, AdInfo adInfo, RewardListener listener) {
        return null;
    }
    public FeedAdBase createAd5(Context context, AdInfo adInfo, AdMarker adMarker, FeedAdCallback callback) {
        return new JadFeedLoader(context, adInfo, adMarker, callback);
    }
    public VideoAdBase createAd5(Context context, AdInfo adInfo, NativeAdCallback callback) {
        return null;
    }
    public AdObject createAd6(Context context, AdInfo adInfo, AdMarker adMarker, AdEventHandler callback) {
        return new JadNativeAdapter(context, adInfo, adMarker, callback);
    }
    public NativeAdData2 createAd1(Context context, AdInfo adInfo, RewardAdCallbackAdapter listener) {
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
        AdSdkHolder.sdk.initializers.put(19, this);
    }
    public void init(int env, Context context, String appId, String appName) {
        try {
            if (!TextUtils.isEmpty(appId) && !GlobalFlags.enabled) {
                JADYunSdkConfig.Builder builder = new JADYunSdkConfig.Builder().setAppId(appId);
                try {
                    builder.setPrivateController(new JadCustomControllerImpl());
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
                    if (adObj instanceof JadInterstitial) {
                        ecpm = ((JadInterstitial) adObj).getJadExtra().getPrice();
                    } else if (adObj instanceof JADNative) {
                        ecpm = ((JADNative) adObj).getJADExtra().getPrice();
                    }
                } else if (adType == 5) {
                    ecpm = ((JadSplash) adObj).getJadExtra().getPrice();
                }
            }
        } catch (Throwable th) {
        }
        return ecpm;
    }
}
