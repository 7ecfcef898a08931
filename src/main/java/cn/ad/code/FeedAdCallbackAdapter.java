package cn.ad.code;

import cn.jy.ad.sdk.jyapi.JyAdNative;
import cn.jy.ad.sdk.jyapi.JyFeed;

import java.util.ArrayList;
import java.util.List;

/**
 * 作用：作为 SDK 底层回调接口 (NativeAdListener2) 的实现类。
 * 加载结果和错误转发给公开的 JyAdNative.FeedAdLoadListener，
 * 展示与点击事件转发给对应广告的 JyFeed.AdInteractionListener。
 */
public class FeedAdCallbackAdapter implements NativeAdListener2 {

    public JyAdNative.FeedAdLoadListener feedListener;

    public FeedAdCallbackAdapter(JyAdNative.FeedAdLoadListener feedListener) {
        this.feedListener = feedListener;
    }

    @Override
    public void onAdShow(FeedDelegate nativeAd) {
        JyFeed.AdInteractionListener listener = (JyFeed.AdInteractionListener) AdStorage.get(nativeAd, "fe", JyFeed.AdInteractionListener.class);
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onError(int code, int subCode, String message) {
        if (feedListener != null) {
            feedListener.onError(subCode, message);
        }
    }

    @Override
    public void onNativeAdLoad(List list) {
        List nativeAds = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (Object obj : list) {
                FeedDelegate nativeAd = (FeedDelegate) obj;
                if (nativeAd != null) {
                    final AdParams ad = new AdParams(nativeAd, "fe");
                    nativeAds.add(ad);
                }
            }
        }
        if (feedListener != null) {
            feedListener.onFeedAdLoad(nativeAds);
        }
    }

    @Override
    public void onAdClick(FeedDelegate nativeAd) {
        JyFeed.AdInteractionListener listener = (JyFeed.AdInteractionListener) AdStorage.get(nativeAd, "fe", JyFeed.AdInteractionListener.class);
        if (listener != null) {
            listener.onAdClicked();
        }
    }
}
