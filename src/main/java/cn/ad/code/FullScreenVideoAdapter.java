/*
 * Loads and shows a full-screen video ad through TTAdNative. loadAd builds an ad slot from the ad
 * item's fields and passes it to the SDK with a TtFullVideoListener for this adapter. The
 * fullScreenAd field backs getAdObject, showAd, isValid and getInteractionType.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public class FullScreenVideoAdapter extends FullScreenAdBase {

    public TTFullScreenVideoAd fullScreenAd;

    public FullScreenVideoAdapter(Context context, AdInfo adInfo, FullScreenVideoListener2 callback) {
        super(context, adInfo, callback);
    }


    @Override
    public Object getAdObject() {
        return fullScreenAd;
    }


    public void loadAd(TTAdNative adNative, AdSlot.Builder builder) {

        adNative.loadFullScreenVideoAd(builder.build(), new TtFullVideoListener(this));

    }

    @Override
    public boolean isValid() {
        // A loaded ad stays valid until its expiration timestamp passes. With no ad yet, the base
        // class decides.
        if (this.fullScreenAd != null) {
            long expire = this.fullScreenAd.getExpirationTimestamp();
            return (expire - System.currentTimeMillis()) > 0L;
        }
        return super.isValid();
    }

    @Override
    public void loadAd() {
        // Prefers the current activity as the SDK context and falls back to the application
        // context.
        Context activityContext = getActivity();
        Context loadContext = activityContext == null ? getAppContext() : activityContext;

        AdSdkUtils.reportEvent3(context, adItem.title, adItem.imageUrl);
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(loadContext);

        // dpUrl is sent as the user ID, with null or empty replaced by an empty string.
        String widthText = adItem.dpUrl;
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adItem.description)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500.0f, 500.0f)
                .setSupportDeepLink(true)
                .setUserID(TextUtils.isEmpty(widthText) ? "" : widthText)
                .setOrientation(this.adItem.showTime);

        loadAd(adNative, builder);

    }

    @Override
    public int getInteractionType() {
        return AdSdkInitializer2.getInteractionTypeCode(fullScreenAd);
    }

    @Override
    public void showAd(Activity activity) {
        // Calling this before an ad is present does nothing.
        if (fullScreenAd != null) {
            fullScreenAd.showFullScreenVideoAd(activity);
        }
    }

    @Override
    public int getAdType() {
        return 3;
    }
}
