package cn.ad.code;

import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;

import java.util.List;

/**
 * Loads feed ads and wraps each usable response as a portrait item. The error type and getAdType
 * both report 8.
 */
public class FeedPortraitAdLoader extends VideoAdBase implements BaiduNativeManager.FeedAdListener {
    public int slotType = 8;

    public FeedPortraitAdLoader(Context context, AdInfo adInfo, NativeAdCallback callback) {
        super(context, adInfo, callback);
    }

    public static Context getContext(FeedPortraitAdLoader loader) {
        return loader.context;
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent8(context, adItem.title, adItem.imageUrl);
        // The manager is built from the item's description and gets its title as app sid, the same
        // title sent in the report above.
        BaiduNativeManager manager = new BaiduNativeManager(context, adItem.description);
        manager.setAppSid(adItem.title);
        manager.loadFeedAd(new RequestParameters.Builder().build(), this);
    }

    @Override
    public void onNativeLoad(List responses) {
        if (responses != null) {
            for (int i = 0; i < responses.size(); i++) {
                // Responses of any other type are skipped, so a non-empty list can still end as a
                // failure.
                if (responses.get(i) instanceof XAdNativeResponse) {
                    items.add(new FeedPortraitAdItem(this, (XAdNativeResponse) responses.get(i)));
                }
            }
        }
        // An empty result goes through the same error path as a load failure, with code -1.
        if (items.isEmpty()) {
            onNativeFail(-1, "no ad");
        } else if (callback != null) {
            ((NativeAdCallback) callback).onAdsLoaded(this, items);
        }
    }

    @Override
    public void onNativeFail(int code, String message) {
        if (callback != null) {
            callback.onError(8, code, message);
        }
    }

    @Override
    public int getAdType() {
        return 8;
    }
}
