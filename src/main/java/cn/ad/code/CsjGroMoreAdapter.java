package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import cn.jy.ad.sdk.JyNative;
import cn.jy.ad.sdk.JySDK;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;
import com.bytedance.msdk.api.v2.GMPangleOption;

import java.lang.reflect.Method;
import java.util.List;

public class CsjGroMoreAdapter extends AdSdkAdapter {
    private static Boolean isBoolean;

    private static String getCsjSdkVersion() {
        String version = null;
        try {
            Class<?> ttAdSdkClass = Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk");
            Method method = ttAdSdkClass.getDeclaredMethod("getAdManager");
            Object adManager = method.invoke(null);
            Method getSdkVersionMethod = adManager.getClass().getMethod("getSDKVersion");
            getSdkVersionMethod.setAccessible(true);
            version = (String) getSdkVersionMethod.invoke(adManager);
        } catch (Throwable ignored) {
        }
        return version;
    }

    private static  String getGmSdkVersion() {
        String version = null;
        try {
            Class<?> msdkSdkClass = Class.forName("com.bytedance.msdk.api.v2.GMMediationAdSdk");
            Method method = msdkSdkClass.getDeclaredMethod("getSdkVersion");
            version = (String) method.invoke(null);
        } catch (Throwable ignored) {
        }
        return version;
    }

    public static boolean isCsjWithGroMoreVersion() {
        try {
            Class<?> clazz1 = Class.forName("com.bytedance.sdk.openadsdk.TTAdConfig$Builder");
            Method useMediation = clazz1.getDeclaredMethod("useMediation",  boolean.class);
            return useMediation != null;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public AdControllerBase createAd1(Context context, AdInfo adInfo, AdContract adRequest, AdResultListener contract) {
        return isValue()
                ? new SplashAdLoader(context, adInfo, adRequest, contract)
                : new GmNativeAdRequest(context, adInfo, adRequest, contract);
    }

    @Override
    public NativeAdData2 createAd1(Context context, AdInfo adInfo, RewardAdCallbackAdapter contract) {
        return isValue()
                ? new BannerAdLoader(context, adInfo, contract)
                : new GmExpressAdRequest(context, adInfo, contract);
    }

    @Override
    public AdActivityBase createAd2(Context context, AdInfo adInfo, AdEventListener4 iAdResultListener) {
        int typeCode = adInfo.adType;
        return isValue()
                ? new TtFullScreenInterstitialAd(context, adInfo, iAdResultListener)
                : typeCode == 6
                ? new GmInterstitialAd(context, adInfo, iAdResultListener)
                : new InterstitialAd(context, adInfo, iAdResultListener);
    }

    @Override
    public RewardAdBase createAd3(Context context, AdInfo adInfo, RewardListener adListener) {
        return isValue()
                ? new TtRewardAd(context, adInfo, adListener)
                : new GmRewardVideoRequest(context, adInfo, adListener);
    }

    @Override
    public FullScreenAdBase createAd4(Context context, AdInfo adInfo, FullScreenVideoListener2 fullVideoAdListener) {
        return isValue()
                ? new FullScreenVideoAdapter(context, adInfo, fullVideoAdListener)
                : new FullVideoRequest(context, adInfo, fullVideoAdListener);
    }

    @Override
    public FeedAdBase createAd5(Context context, AdInfo adInfo, AdMarker request, FeedAdCallback nativeAdListener) {
        return isValue()
                ? new CsjFeedAdRequest(context, adInfo, request, nativeAdListener)
                : new GroMoreNativeAd(context, adInfo, request, nativeAdListener);
    }

    @Override
    public VideoAdBase createAd5(Context context, AdInfo adInfo, NativeAdCallback callback) {
        return null;
    }

    @Override
    public AdObject createAd6(Context context, AdInfo adInfo, AdMarker iEcpmListener, AdEventHandler cNativeRewardListener) {
        return isValue()
                ? new ToutiaoFeedLoader(context, adInfo, iEcpmListener, cNativeRewardListener)
                : new GmNativeSlot(context, adInfo, iEcpmListener, cNativeRewardListener);
    }

    @Override
    public double getECPM(AdInfo adInfo, Object of) {
        double ecpm = 0.0;
        int typeCode = adInfo.typeCode;
        if (typeCode == 5 || typeCode == 4 ||
                typeCode == 2 || typeCode == 1 || typeCode == 8) {
            List<Double> prices = new PriceListParser(of).parse();
            if (!prices.isEmpty()) {
                ecpm = prices.get(0);
            }
        }
        return ecpm;
    }

    public String getVersion() {
        return isValue() ? getCsjSdkVersion() : getGmSdkVersion();
    }

    @Override
    public void init(int sdkType, Context context, String appId, String appName) {
        if (isValue()) {
                AdSdkInitializer2.init(context, appId, appName, Boolean.TRUE);
        } else {
            try {
                if (context == null || TextUtils.isEmpty(appId) || AdStyleHelper.initSuccess) {
                    return;
                }

                boolean isDirectDownload = false;
                try {
                    int sdk = JySDK.getSdkVersion();
                    if (sdk >= 29107) {
                        isDirectDownload = JyNative.sSecondaryConfirm;
                    }
                } catch (Throwable ignored) {
                }

                int[] directType = null;
                if (!isDirectDownload) {
                    directType = new int[]{4};
                }

                GMAdConfig.Builder configBuilder = new GMAdConfig.Builder()
                        .setAppId(appId)
                        .setAppName(appName)
                        .setPangleOption(new GMPangleOption.Builder()
                                .setAllowShowNotify(true)
                                .setAllowShowPageWhenScreenLock(true)
                                .setDirectDownloadNetworkType(directType)
                                .setIsUseTextureView(true)
                                .build());

                try {
                    if (AdUnionTypeHelper.hasCustomController()) {
                        configBuilder.setPrivacyConfig(new PrivacyConfigAdapter());
                    }
                } catch (Throwable ignored) {
                }

                Context appCtx = context.getApplicationContext();
                GMAdConfig config = configBuilder.build();

                // 先通过反射调用 initialize，失败时改用 init + startUp
                boolean success = false;
                try {
                    Method method = GMMediationAdSdk.class.getDeclaredMethod("initialize",
                            Context.class, GMAdConfig.class);
                    method.setAccessible(true);
                    method.invoke(null, appCtx, config);
                    success = true;
                } catch (Throwable ignored) {
                }

                if (!success) {
                    try {
                        GMMediationAdSdk.init(appCtx, config);
                        GMMediationAdSdk.startUp();
                        success = true;
                    } catch (Throwable t) {
                        success = false;
                    }
                }

                AdStyleHelper.initSuccess = success;
            } catch (Throwable ignored) {
            }
        }
    }

    public boolean isValue() {
        if (isBoolean == null) {
            try {
                isBoolean = CsjGroMoreAdapter.isCsjWithGroMoreVersion();
            } catch (Throwable e) {
                isBoolean = false;
            }
        }
        return isBoolean;
    }

    @Override
    public void setValue(boolean usePGM) {
    }

    public void init() {
        AdSdkHolder.sdk.initializers.put(18, this);
    }
}
