package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

public class CsjFeedAdRequest extends FeedAdBase {

    public int ecpmMode;
    public DownloadListener downloadListener;

    public CsjFeedAdRequest(Context context, AdInfo adInfo, AdMarker marker, FeedAdCallback callback) {
        super(context, adInfo, marker, callback);
        if (this.callback instanceof DownloadListener) {
            downloadListener = (DownloadListener) this.callback;
        }
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent3(context, adItem.title, adItem.imageUrl);
        Context loadContext = getActivity();
        if (loadContext == null) {
            loadContext = getAppContext();
        }
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(loadContext);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adItem.description)
                .setSupportDeepLink(true)
                .setAdCount(AdUnionTypeHelper.getRetryCount(adItem))
                .setImageAcceptedSize(adItem.width, adItem.height)
                .setExpressViewAcceptedSize(adItem.scaleX, adItem.scaleY);
        adNative.loadFeedAd(builder.build(), new FeedAdLoadListener(this));
    }

    public Activity findActivity(View view) {
        return AdViewUtils.getActivityFromView(view);
    }

    public void bindActivity(Activity activity) {
        context = activity;
        for (Object item : items) {
            if (item instanceof TtFeedAdWrapper) {
                ((TtFeedAdWrapper) item).setupDislikeCallback();
            }
        }
    }
}
