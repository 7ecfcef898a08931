/*
 * Callback contract for native feed ads: show, click and the list of loaded ad data.
 */
package cn.ad.code;

import java.util.List;

public interface NativeAdListener2 extends AdCallback2 {
    void onAdShow(FeedDelegate adEvent);

    void onAdClick(FeedDelegate adEvent);

    void onNativeAdLoad(List mAdData);
}
