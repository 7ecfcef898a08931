/*
 * Registers itself under key 3 with AdSdkHolder.sdk. It also acts as a factory that maps each
 * generic ad request to a TT SDK loader class. Personalisation works by reflection on TTAdSdk:
 * isValue probes for mediation support once and caches the answer, and setValue pushes a
 * personal_ads_type config update. init passes the isValue result of the provider registered under
 * key 3 into AdSdkInitializer2, so init() must run before init(int, ...) or the flag passed on is
 * false.
 */
package cn.ad.code;

import android.content.Context;

import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkProvider extends AdSdkAdapter {
    public AdSdkProvider() {
    }

    @Override
    public AdControllerBase createAd1(Context context, AdInfo info, AdContract contract, AdResultListener eventConfig) {
        return new SplashAdLoader(context, info, contract, eventConfig);
    }

    @Override
    public AdActivityBase createAd2(Context context, AdInfo info, AdEventListener4 callback) {
        AdActivityBase ad;
        if (info.adType == 6) {
            ad = new TtFullScreenInterstitialAd(context, info, callback);
        } else {
            ad = new TtFullScreenInterstitialAd(context, info, callback);
        }

        return ad;
    }

    @Override
    public RewardAdBase createAd3(Context context, AdInfo info, RewardListener callback) {
        return new TtRewardAd(context, info, callback);
    }

    @Override
    public FullScreenAdBase createAd4(Context context, AdInfo info, FullScreenVideoListener2 callback) {
        return new FullScreenVideoAdapter(context, info, callback);
    }

    @Override
    public FeedAdBase createAd5(Context context, AdInfo info, AdMarker marker, FeedAdCallback callback) {
        return new ExpressNativeAdLoader(context, info, marker, callback);
    }

    @Override
    public AdObject createAd6(Context context, AdInfo info, AdMarker marker, AdEventHandler callback) {
        return new ToutiaoFeedLoader(context, info, marker, callback);
    }

    @Override
    public NativeAdData2 createAd1(Context context, AdInfo info, RewardAdCallbackAdapter callback) {
        return new BannerAdLoader(context, info, callback);
    }

    @Override
    public VideoAdBase createAd5(Context context, AdInfo info, NativeAdCallback callback) {
        // adType 1 selects the express variant; every other value gets the plain native ad.
        return info.adType == 1 ? new TtNativeExpressAd(context, info, callback) : new TtNativeAd(context, info, callback);
    }

    @Override
    public void init(int type, Context context, String appId, String extra) {
        SdkRegistry sdk = AdSdkHolder.sdk;
        // Key 3 is filled by init(); while it is empty the personalised flag passed on is false.
        Boolean personalized = Boolean.valueOf(sdk.values.get(3) == null ? false : ((AdSdkAdapter) sdk.values.get(3)).isValue());
        AdSdkInitializer2.init(context, appId, extra, personalized);
    }

    @Override
    public void init() {
        AdSdkHolder.sdk.initializers.put(3, this);
        AdSdkHolder.sdk.values.put(3, this);
    }

    @Override
    public double getECPM(AdInfo info, Object ad) {
        // Always 0.0, whatever ad is passed.
        return 0.0;
    }

    @Override
    public String getVersion() {
        // Gets the ad manager from the static getAdManager and calls its getSDKVersion
        // reflectively. Returns null if the SDK class or method is absent or any call throws.
        String version = null;
        try {
            Object manager = Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk").getDeclaredMethod("getAdManager")
                    .invoke(null);
            Method method = manager.getClass().getMethod("getSDKVersion");
            method.setAccessible(true);
            version = (String) method.invoke(manager);
        } catch (Throwable e) {
        }

        return version;
    }

    @Override
    public boolean isValue() {
        boolean supported = true;
        // The probe runs only while AdViewUtils.sdkFlag is null; its result is stored there and
        // reused on later calls.
        if (AdViewUtils.sdkFlag == null) {
            // The mediation builder option only exists in SDK versions that support it.
            try {
                // A missing method throws NoSuchMethodException, and the catch turns that into
                // false.
                if (Class.forName("com.bytedance.sdk.openadsdk.TTAdConfig$Builder")
                        .getDeclaredMethod("useMediation", boolean.class) == null) {
                    supported = false;
                }
            } catch (Throwable e) {
                supported = false;
            }

            try {
                AdViewUtils.sdkFlag = supported;
            } catch (Throwable e) {
                AdViewUtils.sdkFlag = Boolean.FALSE;
            }
        }

        return AdViewUtils.sdkFlag;
    }

    @Override
    public void setValue(boolean enabled) {
        try {
            // Enabled maps to "0" and disabled to "1" in the personal_ads_type entry, which is
            // sent as a JSON array string through the builder's data option.
            int type = !enabled ? 1 : 0;
            JSONArray array = new JSONArray();
            JSONObject object = new JSONObject();
            object.put("name", "personal_ads_type");
            object.put("value", String.valueOf(type));
            array.put(object);
            String data = array.toString();
            Class<?> sdkClass = Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
            Class<?> builderClass = Class.forName("com.bytedance.sdk.openadsdk.TTAdConfig$Builder");
            Class configClass = Class.forName("com.bytedance.sdk.openadsdk.TTAdConfig");
            Method dataMethod = builderClass.getDeclaredMethod("data", String.class);
            Method buildMethod = builderClass.getDeclaredMethod("build");
            // A fresh builder carries only this data entry. The built config is applied through
            // the static updateAdConfig, and any reflective failure is ignored.
            sdkClass.getDeclaredMethod("updateAdConfig", configClass)
                    .invoke(null, buildMethod.invoke(dataMethod.invoke(builderClass.newInstance(), data)));
        } catch (Throwable e) {
        }
    }
}
