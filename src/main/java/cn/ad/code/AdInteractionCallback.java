package cn.ad.code;

/**
 * Interaction ad events, added on top of AdCallback2 and RewardReceiver.
 */
public interface AdInteractionCallback extends AdCallback2, RewardReceiver {

    void onLoaded(InteractionAd ad);

    void onAdShow();

    void onAdClicked();

    void onAdClosed();

    void onVideoComplete();
}
