package cn.ad.code;

import android.content.Context;

public abstract class RewardAdBase extends AdItem2 implements InteractionAd {

    public RewardAdBase(Context context, AdInfo adInfo, RewardListener callback) {
        super(context, adInfo, callback);
    }

    /**
     * The default listener does nothing; subclasses may supply their own.
     */
    @Override
    public AdCallback2 createListener() {
        return new NoopAdListener();
    }

    /**
     * Loaded takes priority. A cache failure is reported only when not loaded, and neither state
     * sends nothing.
     */
    @Override
    public void notifyLoadResult() {
        if (callback != null) {
            if (isLoaded()) {
                ((RewardListener) callback).onLoaded(this);
            } else if (isCacheFailed()) {
                callback.onError(getAdType(), -1, "reward video cached error");
            }
        }
    }

    /**
     * Validity here means cache validity only.
     */
    public boolean isValid() {
        return isCacheValid();
    }
}
