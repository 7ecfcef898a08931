package cn.ad.code;

/**
 * Adds countdown events to the view listener. SplashAdView calls onCountdownFinish when the skip
 * view is clicked.
 */
public interface SplashInteractionListener extends AdViewListener2 {
    void onCountdownTick(int seconds, long millis);

    void onCountdownFinish();
}
