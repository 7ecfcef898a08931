package cn.ad.code;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Loads a full-screen video ad and shows it from a given activity.
 */
public class TtFullScreenInterstitialAd extends AdActivityBase {

    public TTFullScreenVideoAd fullScreenVideoAd;

    public TtFullScreenInterstitialAd(Context context, AdInfo adInfo, AdEventListener4 callback) {
        super(context, adInfo, callback);
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent3(context, adItem.title, adItem.imageUrl);
        // Prefers the activity and falls back to the application context.
        Context loadContext = getActivity();
        if (loadContext == null) {
            loadContext = getAppContext();
        }
        // The express size is fixed at 500 by 500. showTime is passed as the orientation.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adItem.description)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500.0f, 500.0f)
                .setOrientation(adItem.showTime);
        TTAdSdk.getAdManager().createAdNative(loadContext).loadFullScreenVideoAd(builder.build(), new FullScreenVideoLoadListener(this));
    }

    @Override
    public void showAd(Activity activity) {
        // Showing before a successful load does nothing.
        if (fullScreenVideoAd != null) {
            fullScreenVideoAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    public boolean isValid() {
        // Valid only after a load and before the SDK's expiration time, compared in wall-clock
        // milliseconds.
        return fullScreenVideoAd != null && fullScreenVideoAd.getExpirationTimestamp() > System.currentTimeMillis();
    }

    @Override
    public Object getAdObject() {
        return fullScreenVideoAd;
    }

    @Override
    public int getInteractionType() {
        return AdSdkInitializer2.getInteractionTypeCode(fullScreenVideoAd);
    }
}
