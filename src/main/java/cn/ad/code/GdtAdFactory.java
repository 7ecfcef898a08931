/*
 * Adapter for the GDT ad SDK. Each create call returns the matching GDT-backed ad object, or null
 * for full-screen video. getECPM reads the bid price from a loaded SDK ad object according to the
 * config's type code. init(int, ...) first copies the app's privacy permissions into the SDK's
 * GlobalSetting. It then starts the SDK, using initWithoutStart plus start when that method exists
 * and plain init otherwise. The no-argument init registers this adapter under key 2 in the shared
 * SDK holder.
 */
package cn.ad.code;

import android.content.Context;

import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class GdtAdFactory extends AdSdkAdapter {
    @Override
    public AdControllerBase createAd1(Context context, AdInfo adConfig, AdContract adRequest, AdResultListener callback) {
        return new SplashAdLoader2(context, adConfig
                , adRequest, callback);
    }

    @Override
    public AdActivityBase createAd2(Context context, AdInfo adConfig, AdEventListener4 callback) {
        return new GdtInterstitialAd(context, adConfig, callback);
    }

    @Override
    public RewardAdBase createAd3(Context context, AdInfo adConfig, RewardListener callback) {
        return new RewardVideoAdapter(context, adConfig, callback);
    }

    @Override
    public FullScreenAdBase createAd4(Context context, AdInfo adConfig, FullScreenVideoListener2 callback) {
        // No full-screen video ad is built for this SDK, so callers get null.
        return null;
    }

    @Override
    public NativeAdData2 createAd1(Context context, AdInfo adConfig, RewardAdCallbackAdapter callback) {
        return new GdtBannerAd(context, adConfig, callback);
    }

    @Override
    public VideoAdBase createAd5(Context context, AdInfo adConfig, NativeAdCallback callback) {
        // Ad type 1 uses the express adapter; every other ad type uses the native request.
        if (adConfig.adType == 1) {
            return new NativeExpressAdapter(context, adConfig, callback);
        } else {
            return new NativeAdRequest(context, adConfig, callback);
        }
    }

    @Override
    public AdObject createAd6(Context context, AdInfo adConfig, AdMarker callback, AdEventHandler eventCallback) {
        return new GdtNativeAdLoader(context, adConfig, callback, eventCallback);
    }

    @Override
    public FeedAdBase createAd5(Context context, AdInfo adConfig, AdMarker callback, FeedAdCallback eventCallback) {
        return new NativeExpressAdLoader(context, adConfig, callback, eventCallback);
    }

    @Override
    public double getECPM(AdInfo config, Object data) {
        // The data object must be the SDK class that matches the type code, or the cast throws.
        // For example, type code 4 must be given a RewardVideoAD. Codes other than 1, 2, 4 and 5
        // give 0.
        switch (config.typeCode) {
            case 4:
                return ((RewardVideoAD) data).getECPM();
            case 2:
                return ((UnifiedInterstitialAD) data).getECPM();
            case 5:
                return ((SplashAD) data).getECPM();
            case 1:
                return ((UnifiedBannerView) data).getECPM();
        }
        return 0;
    }

    public String getVersion() {
        return String.valueOf(BiddingUtils.getBuiltInPluginVersion());
    }

    @Override
    public void init(int adType, Context appContext, String adId, String appKey) {
        // The whole setup runs only while biddingEnabled is false. This method sets that flag to
        // true only after the plain init path.
        if (!BiddingUtils.biddingEnabled) {
            // 根据是否限制个性化广告设置个性化推荐状态
            BiddingUtils.setPersonalizedAdState(SpConfig.isLimitPersonalAds());
            try {
                // Privacy settings are pushed to GlobalSetting only when a custom controller is
                // present. Otherwise the SDK's own defaults stay in place.
                if (AdUnionTypeHelper.hasCustomController()) {
                    GlobalSetting.setEnableCollectAppInstallStatus(AdUnionTypeHelper.canReadInstalledPackages());
                    // This has its own try so that a failure in the device ID setters does not
                    // skip the extra-data and privacy-map steps below.
                    try {
                        // 设置是否允许SDK读取deviceId
                        GlobalSetting.setAgreeReadDeviceId(AdUnionTypeHelper.canUsePhoneState());
                        // 设置是否允许SDK读取ANDROID_ID
                        GlobalSetting.setAgreeReadAndroidId(AdUnionTypeHelper.canUseAndroidId());
                    } catch (Throwable ignored) {
                    }
                    try {
                        final SdkAdManager supplier = SdkVersion.adManager;
                        if (supplier != null) {
                            final ConfigHolder2 holder = supplier.get();
                            Map<String, String> extra = null;
                            try {
                                extra = holder.config.getExtraUserData();
                            } catch (Throwable ignored) {
                            }
                            try {
                                // Only the "shakable" entry is carried over from the host's extra
                                // user data. For example, extra data of {shakable=0, x=1} is sent
                                // to the SDK as {shakable=0}.
                                if (extra != null && extra.containsKey("shakable")) {
                                    String shakable = extra.get("shakable");
                                    Map<String, String> newExtra = new HashMap<>();
                                    newExtra.put("shakable", shakable);
                                    GlobalSetting.setExtraUserData(newExtra);
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    } catch (Throwable ignored) {
                    }
                    try {
                        Map<String, Boolean> map = new HashMap<>();
                        // The four Wi-Fi related keys share one permission flag, so all four are
                        // allowed or refused together.
                        final boolean canUseWifiState = AdUnionTypeHelper.canUseWifiState();
                        map.put("mac_address", canUseWifiState);
                        map.put("ssid", canUseWifiState);
                        map.put("bssid", canUseWifiState);
                        map.put("wipaddr", canUseWifiState);
                        map.put("oaid", AdUnionTypeHelper.canUseOaid());
                        map.put("android_id", AdUnionTypeHelper.canUseAndroidId());
                        map.put("device_id", AdUnionTypeHelper.canUsePhoneState());
                        // 禁止读取运营商信息
                        map.put("netop", false);
                        map.put("cell_id", AdUnionTypeHelper.canUseLocation());
                        // 设置隐私数据
                        GlobalSetting.setAgreeReadPrivacyInfo(map);

                        // 设置转化优化信息
                        Map<String, Boolean> convInfo = new HashMap<>();
                        convInfo.put("hieib", false);
                        GlobalSetting.setConvOptimizeInfo(convInfo);
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable ignored) {
            }

            // A negative lastPrice is replaced by the built-in plugin version number.
            if (BiddingUtils.lastPrice < 0) {
                int pluginVersion = BiddingUtils.getBuiltInPluginVersion();
                BiddingUtils.lastPrice = pluginVersion;
            }

            boolean initMethodExists = false;
            // Reflection checks whether this SDK build has initWithoutStart(Context, String). If
            // it does not, the lookup throws and the flag stays false.
            try {
                Method initMethod = GDTAdSdk.class.getDeclaredMethod("initWithoutStart", Context.class, String.class);
                if (initMethod != null) {
                    initMethodExists = true;
                }
            } catch (Throwable ignored) {
            }
            try {
                if (initMethodExists) {
                    // Both init paths pass the application context rather than the given context.
                    GDTAdSdk.initWithoutStart(appContext.getApplicationContext(), adId);
                    GDTAdSdk.start(new GdtStartListener());
                } else {
                    GDTAdSdk.init(appContext.getApplicationContext(), adId);
                    BiddingUtils.biddingEnabled = true;
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void init() {
        // The adapter is registered under key 2 in the shared holder's initializers map.
        AdSdkHolder.sdk.initializers.put(2, this);
    }

    @Override
    public void setValue(boolean b) {
        // The flag is forwarded to the shared personalized-ad state.
        BiddingUtils.setPersonalizedAdState(b);
    }
}
