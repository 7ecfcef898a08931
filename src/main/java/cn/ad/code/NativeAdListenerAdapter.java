package cn.ad.code;

import cn.jy.ad.sdk.ads.nativ.NativeAd;
import cn.jy.ad.sdk.ads.nativ.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class NativeAdListenerAdapter implements NativeAdListener2 {
    public final NativeAdListener listener;

    public NativeAdListenerAdapter(NativeAdListener listener) {
        this.listener = listener;
    }

    /**
     * Wraps each non-null item and drops nulls. The listener always gets a list, which is empty
     * when the input is null.
     */
    @Override
    public void onNativeAdLoad(List list) {
        List ads = new ArrayList();
        if (list != null) {
            for (Object item : list) {
                if (item != null) {
                    // Every item must be a FeedDelegate, or this cast throws.
                    ads.add(new NativeAdWrapper((FeedDelegate) item));
                }
            }
        }
        if (listener != null) {
            listener.onNativeAdLoad(ads);
        }
    }

    @Override
    public void onAdShow(FeedDelegate ad) {
        // Events reach the listener only when the delegate has a stored parent wrapper. Other
        // events are dropped without notice.
        NativeAd wrapper = (NativeAd) AdStorage.get(ad, "parent", NativeAd.class);
        if (listener != null && wrapper != null) {
            listener.onAdShow(wrapper);
        }
    }

    @Override
    public void onAdClick(FeedDelegate ad) {
        NativeAd wrapper = (NativeAd) AdStorage.get(ad, "parent", NativeAd.class);
        if (listener != null && wrapper != null) {
            listener.onAdClicked(wrapper);
        }
    }

    @Override
    public void onError(int type, int code, String msg) {
        if (listener != null) {
            listener.onError(type, code, msg);
        }
    }
}
