/*
 * Bridges play-state changes to an ad view: resume clears hasDisplayed and calls onResume, pause
 * sets it and calls onPause, and both return false.
 */
package cn.ad.code;

public class PlayStateCallback implements PlayStateListener {

    public final AdViewBase view;

    public PlayStateCallback(BaseAd2 extBase, AdViewBase adViewBase) {
        this.view = adViewBase;
    }

    @Override
    public boolean resume() {
        view.hasDisplayed = false;
        view.onResume();
        return false;
    }

    @Override
    public boolean pause() {
        view.hasDisplayed = true;
        view.onPause();
        return false;
    }
}
