/*
 * Base for ads shown over an activity. notifyLoadResult turns the loaded or cache-failed state
 * into AdEventListener4 calls. show() stores a container reference and informs the show manager
 * before passing control to the subclass's showAd.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;

public abstract class AdActivityBase extends AdItem2 implements AdInstance {
    public ViewGroupRef adContainer;

    public AdActivityBase(Context context, AdInfo adItem, AdEventListener4 callback) {
        super(context, adItem, callback);
    }

    @Override
    public AdCallback2 createListener() {
        return new EmptyAdListener2();
    }

    @Override
    public void notifyLoadResult() {
        if (callback != null) {
            if (isLoaded()) {
                ((AdEventListener4) callback).onAdLoaded(this);
            } else if (isCacheFailed()) {
                ((AdEventListener4) callback).onError(getAdType(), -1, "interstitialAd cached error");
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

    public boolean isValid() {
        return isCacheValid();
    }
}
