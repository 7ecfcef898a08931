package cn.ad.code;

/**
 * Every callback is empty, so a subclass only needs to override the events it cares about.
 */
public class DefaultAdCallback implements AdResultListener {

    @Override
    public void onAdLoaded(AdControllerBase ad) {
    }

    @Override
    public void onError(int type, int code, String msg) {
    }

    @Override
    public void onADTick(long millisUntilFinished) {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onAdDismiss() {
    }

    @Override
    public void onAdExposure() {
    }

    @Override
    public void onAdShow() {
    }

    @Override
    public void onAdSkip() {
    }
}
