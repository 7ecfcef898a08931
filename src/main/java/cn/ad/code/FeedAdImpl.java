package cn.ad.code;

import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;

import java.util.List;

/**
 * Baidu express feed loader that reports ad type 8.
 */
public class FeedAdImpl extends FeedAdBase implements BaiduNativeManager.ExpressAdListener {

    public FeedAdImpl(Context context, AdInfo adInfo, AdMarker marker, FeedAdCallback callback) {
        super(context, adInfo, marker, callback);
    }

    @Override
    public void loadAd() {
        // adItem.description is the Baidu placement id and adItem.title is the app sid.
        AdSdkUtils.reportEvent8(context, adItem.title, adItem.imageUrl);
        BaiduNativeManager manager = new BaiduNativeManager(context, adItem.description);
        manager.setAppSid(adItem.title);
        manager.loadExpressAd(new RequestParameters.Builder().build(), this);
    }

    @Override
    public void onNativeLoad(List responses) {
        if (responses != null) {
            for (int i = 0; i < responses.size(); i++) {
                items.add(new BaiduExpressAdItem(this, (ExpressResponse) responses.get(i)));
            }
        }
        // Null or empty results report -1 "no ad". items is never cleared here, so earlier entries
        // still count.
        if (items.isEmpty()) {
            onNativeFail(-1, "no ad");
        } else if (callback != null) {
            ((FeedAdCallback) callback).onFeedLoaded(this, items);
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
