package cn.ad.code;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;

import java.util.List;

public class FeedAdListener implements BaiduNativeManager.FeedAdListener {
    public final BaiduFeedAd owner;

    public FeedAdListener(BaiduFeedAd owner) {
        this.owner = owner;
    }

    /**
     * Responses are appended to owner.items. If it is still empty, -1 "no ad" is reported;
     * otherwise the callback gets the whole list.
     */
    @Override
    public void onNativeLoad(List responses) {
        if (responses != null) {
            for (int i = 0; i < responses.size(); i++) {
                owner.items.add(new BaiduNativeAd(owner, (NativeResponse) responses.get(i)));
            }
        }
        if (owner.items.isEmpty()) {
            onNativeFail(-1, "no ad");
        } else if (owner.callback != null) {
            ((AdEventHandler) owner.callback).onAdLoaded(owner, owner.items);
        }
    }

    @Override
    public void onNativeFail(int code, String message) {
        if (owner.callback != null) {
            owner.callback.onError(8, code, message);
        }
    }
}
