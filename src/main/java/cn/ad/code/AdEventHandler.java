package cn.ad.code;

import java.util.List;

/**
 * Callback for feed ads: load with items, show and click.
 */
public interface AdEventHandler extends AdCallback2 {

    void onAdLoaded(AdObject ad, List items);

    void onAdShow(FeedDelegate ad);

    void onAdClick(FeedDelegate ad);
}
