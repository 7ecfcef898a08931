package cn.ad.code;

public class CancelRunnable implements Runnable {

    public final AdView adView;

    public CancelRunnable(AdView adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        AdView adView = this.adView;
        adView.lastState = -1;
        AdViewListener adViewListener = adView.viewListener;
        if (adViewListener != null) {
            adViewListener.onReady(adView);
        }
    }
}
