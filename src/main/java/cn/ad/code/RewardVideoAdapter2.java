/*
 * Bridges reward-video events for an ActivityRewardVideoLoader. Load results go back to the loader
 * through onSuccess and onFailed. Playback events go straight to the loader's callback as an
 * AdInteractionCallback. deliverError formats errors for that callback and replaces unusable codes
 * with a built REWARD_VIDEO_LOAD_FAIL error. onReward records a daily reward count and submits a
 * reward report at most once per ad entry.
 */
package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import java.lang.ref.SoftReference;

public class RewardVideoAdapter2 extends AdListenerBase implements RewardListener {

    public final ActivityRewardVideoLoader owner;

    public RewardVideoAdapter2(ActivityRewardVideoLoader owner, int id) {
        super(id);
        this.owner = owner;
    }

    @Override
    public void onLoaded(InteractionAd ad) {
        setAd(ad);
        this.owner.onSuccess(this.adType, ad);
    }

    @Override
    public void deliverError(final int adType, final int errCode, final String errMsg) {
        if (owner.callback != null) {
            // A code of 0 or -1, or an empty message, counts as unusable; for example, (5, 0, "x")
            // falls through to the generic failure.
            if (errCode != 0 && errCode != -1 && !TextUtils.isEmpty(errMsg)) {
                ((AdInteractionCallback) this.owner.callback).onError(adType, errCode, errMsg);
            } else {
                AdErrorCode errorCode = AdErrorCode.REWARD_VIDEO_LOAD_FAIL;
                Object[] error = ErrorCodes.buildErrorInfo(adType, errorCode.code, errorCode.message);
                // Nothing is reported unless buildErrorInfo returns a two-element {Integer code,
                // String message} pair.
                if (error == null || error.length != 2) {
                    return;
                }
                ((AdInteractionCallback) this.owner.callback).onError(adType, ((Integer) error[0]).intValue(), (String) error[1]);
            }
        }
    }

    @Override
    public void onError(int adType, int errCode, String errMsg) {
        // The loader receives both this listener's own adType and the adType that was reported.
        this.owner.onFailed(this.adType, adType, errCode, errMsg);
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onAdClicked() {
        AdCallbackBase callback = owner.callback;
        if (callback != null) {
            ((AdInteractionCallback) callback).onAdClicked();
        }
    }

    @Override
    public void onAdShow() {
        AdCallbackBase callback = owner.callback;
        if (callback != null) {
            ((AdInteractionCallback) callback).onAdShow();
        }
    }

    @Override
    public void onAdClosed() {
        AdCallbackBase callback = owner.callback;
        if (callback != null) {
            ((AdInteractionCallback) callback).onAdClosed();
        }
    }

    @Override
    public void onVideoComplete() {
        AdCallbackBase callback = owner.callback;
        if (callback != null) {
            ((AdInteractionCallback) callback).onVideoComplete();
        }
    }

    @Override
    public void onReward() {
        Context context = SpConfig.appContext;
        AdInfo adInfo = this.adInfo;
        AdInteractionCallback callback = (AdInteractionCallback) owner.callback;
        // prefetched works as a once-only latch here, so a second onReward for the same entry does
        // nothing.
        if (adInfo != null && !adInfo.prefetched) {
            adInfo.prefetched = true;
            String slotId = adInfo.slotId;
            AdLogWrapper stats = SdkHolder.log;
            String key = "fs_c_rew" + adInfo.appId;
            LocalStorage store = stats.limiter;
            // Increments today's counter for the key "fs_c_rew" + appId in the limiter's store.
            store.incrementCounter(store.today(), key);
            // The callback is held only through a SoftReference, so the pending report does not
            // keep it strongly reachable.
            SoftReference weakRef = new SoftReference(callback);
            // Submits an AdJsonTask with code 10000 for this entry, and RewardCallback gets the
            // slot id and the soft callback reference.
            AdUtils.submit(new RewardCallback(weakRef, slotId), new AdJsonTask(context, 10000, adInfo, null));
        }
    }

    @Override
    public void onCompleted() {
    }
}
