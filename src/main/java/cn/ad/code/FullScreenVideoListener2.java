/*
 * Callbacks a full-screen video ad sends to its client, covering load, cache, show, click, skip,
 * completion and close.
 */
package cn.ad.code;

public interface FullScreenVideoListener2 extends AdCallback2 {

    void onAdLoaded(BiddableAd ad);

    void onVideoSkipped();

    void onAdShow();

    void onVideoComplete();

    void onAdClicked();

    void onAdClosed();

    void onFullScreenVideoCached();

}
