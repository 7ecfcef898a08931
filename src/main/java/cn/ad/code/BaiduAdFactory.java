/*
 * Adapts the Baidu ads library to the shared adapter contract. Each createAd variant returns the
 * Baidu-backed object for one ad form. getECPM reads the price level from whichever Baidu ad
 * object matches adInfo.typeCode. The two init methods register the adapter under key 8 and
 * configure the library once. Version lookup and personal-ad limiting go through reflection, so a
 * missing Baidu class is absorbed rather than thrown.
 */
package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import cn.jy.ad.sdk.JySDK;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;

import java.lang.reflect.Method;

public class BaiduAdFactory extends AdSdkAdapter {
    @Override
    public AdControllerBase createAd1(Context context, AdInfo adInfo, AdContract adContract, AdResultListener adResultListener) {
        return new NativeAdImpl(context, adInfo, adContract, adResultListener);
    }

    @Override
    public AdActivityBase createAd2(Context context, AdInfo adInfo, AdEventListener4 interstitialAdCallback) {
        return new ExpressInterstitialAdWrapper(context, adInfo, interstitialAdCallback);
    }

    @Override
    public RewardAdBase createAd3(Context context, AdInfo adInfo, RewardListener rewardListener) {
        return new BaiduRewardVideoAd(context, adInfo, rewardListener);
    }

    @Override
    public FullScreenAdBase createAd4(Context context, AdInfo adInfo, FullScreenVideoListener2 listener) {
        return new FullScreenVideoLoader(context, adInfo, listener);
    }

    @Override
    public VideoAdBase createAd5(Context context, AdInfo adInfo, NativeAdCallback callbackBase) {
        return new FeedPortraitAdLoader(context, adInfo, callbackBase);
    }

    @Override
    public AdObject createAd6(Context context, AdInfo adInfo, AdMarker markupFactory, AdEventHandler AdEventHandler) {
        return new BaiduFeedAd(context, adInfo, markupFactory, AdEventHandler);
    }

    @Override
    public double getECPM(AdInfo adInfo, Object object) {
        // The cast is chosen by typeCode: 1 native response, 2 express interstitial, 5 splash, 4
        // reward video, 8 full-screen video. Any other code leaves values null and the result is
        // 0. An empty string also gives 0, and a level such as " 12.5 " is trimmed and parsed to
        // 12.5.
        String values = null;
        switch (adInfo.typeCode) {
            case 1:
                values = ((NativeResponse) object).getECPMLevel();
                break;
            case 2:
                values = ((ExpressInterstitialAd) object).getECPMLevel();
                break;
            case 5:
                values = ((SplashAd) object).getECPMLevel();
                break;
            case 4:
                values = ((RewardVideoAd) object).getECPMLevel();
                break;
            case 8:
                values = ((FullScreenVideoAd) object).getECPMLevel();
                break;
        }
        double result = 0;
        if (!TextUtils.isEmpty(values))
            result = Double.parseDouble(values.trim());
        return result;
    }

    public String getVersion() {
        // Looks the settings class up by name and invokes its static getter; any failure,
        // including the class being absent, yields null.
        try {
            return (String) Class.forName("com.baidu.mobads.sdk.api.AdSettings").getDeclaredMethod("getSDKVersion").invoke((Object) null);
        } catch (Throwable ignore) {
        }
        return null;
    }

    @Override
    public void init(int adnId, Context context, String appId, String appName) {
        try {
            // Setup runs only once: enabled is set true at the end, so later calls skip it. An
            // exception before that point is swallowed by the outer catch and leaves enabled
            // false, so a later call tries again.
            if (!TextUtils.isEmpty(appId) && !BiddingReporter.enabled) {
                try {
                    // Permission flags are pushed to Baidu only when a custom controller exists.
                    // The OAID call has its own catch, so its failure still lets the device-id and
                    // location flags be set.
                    if (AdUnionTypeHelper.hasCustomController()) {
                        try {
                            MobadsPermissionSettings.setPermissionOAID(AdUnionTypeHelper.canUseOaid());
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                        MobadsPermissionSettings.setPermissionReadDeviceID(AdUnionTypeHelper.canUsePhoneState());
                        MobadsPermissionSettings.setPermissionLocation(AdUnionTypeHelper.canUseLocation());
                    }
                } catch (Throwable ignore) {
                }
                if (JySDK.getSdkVersion() >= 29145) {
                    // Walks the network types in order and stops once defaultAdnId is positive: 1,
                    // 2, 3, 5 or 6 give 3, 4 gives 1, and others change nothing. For types {7, 4}
                    // with defaultAdnId starting at 0, 7 is skipped and 4 sets it to 1. A null or
                    // empty list sets 2.
                    int[] types = SpConfig.getNetworkTypes();
                    if (types != null && types.length > 0) {
                        for (int i = 0; i < types.length; i++) {
                            switch (types[i]) {
                                case 1:
                                case 2:
                                case 3:
                                case 5:
                                case 6:
                                    BiddingReporter.defaultAdnId = 3;
                                    break;
                                case 4:
                                    BiddingReporter.defaultAdnId = 1;
                                    break;
                            }
                            if (BiddingReporter.defaultAdnId > 0) {
                                break;
                            }
                        }
                    } else {
                        BiddingReporter.defaultAdnId = 2;
                    }
                }
                // Uses the same key 8 under which init() registers this adapter.
                AdSdkHolder.sdk.enableIfSupported(8);
                BiddingReporter.enabled = true;
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void setValue(boolean value) {
        try {
            // Reflective call; if the class or method is missing, the error is ignored and the
            // setting is not applied.
            Method method = Class.forName("com.baidu.mobads.sdk.api.MobadsPermissionSettings").getDeclaredMethod("setLimitPersonalAds", boolean.class);
            if (method != null) {
                method.invoke(null, value);
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public NativeAdData2 createAd1(Context context, AdInfo adInfo, RewardAdCallbackAdapter rewardAdCallbackAdapter) {
        return new BaiduNativeHolder(context, adInfo, rewardAdCallbackAdapter);
    }

    @Override
    public FeedAdBase createAd5(Context context, AdInfo adInfo, AdMarker adMarker, FeedAdCallback feedAdCallback) {
        return new FeedAdImpl(context, adInfo, adMarker, feedAdCallback);
    }

    @Override
    public void init() {
        // Registers this adapter in the shared registry under key 8.
        AdSdkHolder.sdk.initializers.put(8, this);
    }
}
