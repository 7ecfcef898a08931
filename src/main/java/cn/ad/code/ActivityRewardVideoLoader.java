package cn.ad.code;

import android.content.Context;

/**
 * Loader for ad type 3. Failures go through the adapter created by the last createView call.
 */
public class ActivityRewardVideoLoader extends AbstractAdCallback {
    public RewardVideoAdapter2 listener;

    public ActivityRewardVideoLoader(Context context, AdInteractionCallback callback) {
        super(context, callback);
    }

    @Override
    public AdWaterfallManager createView(Context context, int type) {
        this.listener = new RewardVideoAdapter2(this, type);
        return new ExpressAdLoader(context, this.listener, type);
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void onFailed(int category, int platform, int error, String detail) {
        // If createView never ran there is no adapter yet, so the base failure handling applies.
        if (this.listener == null) {
            super.onFailed(category, platform, error, detail);
            return;
        }
        this.listener.deliverError(platform, error, detail);
        // Pending waterfalls are dropped once the failure has been delivered.
        this.pendingItems.clear();
    }

    @Override
    public void onResult(Object value) {
        // The callback must be an AdInteractionCallback and the value an InteractionAd.
        if (this.callback != null) {
            ((AdInteractionCallback) this.callback).onLoaded((InteractionAd) value);
        }
    }
}
