package cn.ad.code;

import android.app.Activity;
import android.content.Context;

public abstract class AdActivityBase extends AdItem2 implements AdInstance {
    public ViewGroupRef adContainer;

    public AdActivityBase(Context context, AdItem adItem, InterstitialAdCallback callback) {
        super(context, adItem, callback);
    }

    @Override
    public AdCallback2 createListener() {
        return new DefaultAdCallback();
    }

    @Override
    public void notifyLoadResult() {
        if (callback != null) {
            if (isCached()) {
                ((InterstitialAdCallback) callback).onAdLoaded(this);
            } else if (isCacheFailed()) {
                ((InterstitialAdCallback) callback).onAdLoadFailed(getAdType(), -1, "interstitialAd cached error");
            }
        }
    }

    @Override
    public void show(Activity activity) {
        adContainer = new ViewGroupRef(activity);
        AdShowManager showManager;
        if ((showManager = SdkManager.getInstance().getShowManager()) != null) {
            showManager.onAdShow(activity, this.adItem, 2);
        }

        this.showAd(activity);
    }

    public abstract void showAd(Activity activity);
}
