/*
 * Registers this provider with the shared SDK holder and builds the concrete ad object for each ad
 * format. init() stores the instance under key 1 in AdSdkHolder.sdk.initializers and also makes it
 * the current provider. The four-argument init then starts SdkInitializer2 with an SdkInitListener
 * bound to this instance. The createAd methods each pass context, AdInfo and the caller's listener
 * to one ad class, and getECPM reads the ecpm back from the ad objects. getAdDelegate maps an
 * intent key or a type number to an activity lifecycle delegate, and putCustomData merges caller
 * extras into SdkInitializer2.state.
 */
package cn.ad.code;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class AdProviderFactory extends AdSdkAdapter implements AdProvider {

    public AdProviderFactory() {

    }

    @Override
    public void init() {
        // Key 1 is this provider's slot in the initializer map, so calling init again replaces the
        // same entry rather than adding one.
        AdSdkHolder.sdk.initializers.put(1, this);
        AdSdkHolder.sdk.provider = this;
    }

    @Override
    public void init(int type, Context appContext, String appId, String param3) {

        // Only appContext and appId reach the initializer; type and param3 are ignored.
        SdkInitListener listener = new SdkInitListener(this);

        SdkInitializer2.init(appContext, appId, false, listener);
    }

    @Override
    public void setValue(boolean value) {
    }

    @Override
    public AdControllerBase createAd1(Context context, AdInfo adInfo, AdContract requestParams, AdResultListener listener2) {
        return new ViewAdShower(context, adInfo, requestParams, listener2);
    }

    @Override
    public NativeAdData2 createAd1(Context context, AdInfo adInfo, RewardAdCallbackAdapter listener) {
        return new AdxBannerAd(context, adInfo, listener);
    }

    @Override
    public AdActivityBase createAd2(Context context, AdInfo adInfo, AdEventListener4 listener) {
        // This writes to the caller's AdInfo, so the priority of 2 stays on that object after the
        // call.
        adInfo.priority = 2;
        return new InterstitialAdImpl(context, adInfo, listener);
    }

    @Override
    public RewardAdBase createAd3(Context context, AdInfo adInfo, RewardListener listener) {
        boolean isSv;
        // Reward video is built only when SdkBuild.versionCode is 2920 or higher. If reading the
        // value throws, for example because the class is missing at runtime, isSv is false and
        // this method returns null, so callers must handle a null result.
        try {
            isSv = (SdkBuild.versionCode >= 2920);
        } catch (Throwable throwable) {
            isSv = false;
        }
        if (isSv) {
            return new RewardVideoAdImpl(context, adInfo, listener);
        }
        return null;
    }

    @Override
    public FullScreenVideoAd2 createAd4(Context context, AdInfo adInfo, FullScreenVideoListener2 listener) {
        return new FullScreenVideoAd2(context, adInfo, listener);
    }

    @Override
    public FeedAdBase createAd5(Context context, AdInfo adInfo, AdMarker adMaker, FeedAdCallback listener) {
        // An adType of 2 uses the constructor that takes no AdMarker, so adMaker is dropped for
        // that type; every other adType passes it through.
        if(adInfo.adType == 2) {
            return new FeedAd(context, adInfo, listener);
        } else {
            return new FeedAd(context, adInfo, adMaker, listener);
        }
    }

    @Override
    public VideoAdBase createAd5(Context context, AdInfo adInfo, NativeAdCallback listener) {
        // This provider returns null for this variant, so callers get no video ad object from it.
        return null;
    }

    @Override
    public double getECPM(AdInfo adInfo, Object adObject) {
        double ecpm = 0.0;
        // Only type codes 1, 2, 4, 5, 6 and 8 are read. Any other code gives 0.0, and so does a
        // null or non-AdData adObject, because the cast or null failure is caught.
        switch (adInfo.typeCode) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 8:
                try {
                    ecpm = ((AdData) adObject).ecpm;
                } catch (Throwable throwable) { /* do nothing */ }
                break;
            default:
                break;
        }
        return ecpm;
    }

    /**
     * 下载视频
     * @param interactionAd
     */
    public void downloadVideoIfNeed(InteractionAd interactionAd) {
        // Only RewardVideoAdImpl instances start a download; any other InteractionAd is ignored.
        if (interactionAd instanceof RewardVideoAdImpl) {
            ((RewardVideoAdImpl) interactionAd).downloadVideo();
        }
    }

    @Override
    public AdObject createAd6(Context context, AdInfo adInfo, AdMarker adMaker, AdEventHandler listener) {
        return new CustomAdController(context, adInfo, adMaker, listener);
    }

    /**
     * 构建代理
     *
     * @param intent
     * @return
     */
    public ActivityLifecycle getAdDelegate(Intent intent) {
        if (null != intent) {
            // For example, "rewardVideo" and "rewardMedia" both give a RewardVideoDelegate, while
            // a null intent or an empty or unknown key gives null.
            String intentKey = intent.getStringExtra("intentKey");
            if (!TextUtils.isEmpty(intentKey)) {
                if ("landingPage".equals(intentKey)) {
                    return new LandingPageDelegate();
                }
                if ("rewardVideo".equals(intentKey)) {
                    return new RewardVideoDelegate();
                }
                if ("rewardMedia".equals(intentKey)) {
                    return new RewardVideoDelegate();
                }
            }
        }

        return null;
    }

    /**
     * 构建代理
     *
     * @param type
     * @return
     */
    public ActivityLifecycle getAdDelegate(int type) {
        // 0 maps to the landing page delegate, 1 to the reward video delegate, and any other
        // number to null.
        if (0 == type) {
            return new LandingPageDelegate();
        } else if (1 == type) {
            return new RewardVideoDelegate();
        }
        return null;
    }

    /**
     * 构建代理
     *
     * @return
     */
    public ActivityLifecycle getAdDelegate() {
        return new LandingPageDelegate();
    }

    public void putCustomData(Map customInfo) {
        // When extras already exists, each entry is copied in and overwrites any entry with the
        // same key; a non-String key throws ClassCastException. Otherwise the caller's own map
        // object becomes extras.
        RequestConfig builder = SdkInitializer2.state;
        if (null != builder.extras) {
            for(Map.Entry e : (Set<Map.Entry>) customInfo.entrySet()) {
                String head = (String) e.getKey();
                Object body = e.getValue();
                builder.extras.put(head, body);
            }
        } else {
            builder.extras = customInfo;
        }
    }

}
