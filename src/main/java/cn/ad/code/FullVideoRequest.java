package cn.ad.code;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAd;
import com.bytedance.msdk.api.v2.ad.fullvideo.GMFullVideoAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotFullVideo;

/**
 * Full-screen video through GMFullVideoAd; errors and getAdType report 18.
 */
public class FullVideoRequest extends FullScreenAdBase implements GMFullVideoAdLoadCallback {
    public GMFullVideoAd fullVideoAd;

    public FullVideoRequest(Context context, AdInfo adInfo, FullScreenVideoListener2 listener) {
        super(context, adInfo, listener);
    }

    @Override
    public void loadAd() {
        AdSdkUtils.reportEvent18(context, adItem.title, adItem.imageUrl);
        Activity activity = getActivity();
        // An activity is required; without one the load fails at once and no ad object is created.
        if (activity == null) {
            onLoadFailed();
            return;
        }
        fullVideoAd = new GMFullVideoAd(activity, adItem.description);
        fullVideoAd.setFullVideoAdListener(new FullVideoAdListener(this));
        // Mute comes from adItem.enabled. Orientation is 2 only when showTime is 2, and 1
        // otherwise.
        GMAdSlotFullVideo slot = new GMAdSlotFullVideo.Builder()
                .setMuted(adItem.enabled)
                .setOrientation(adItem.showTime == 2 ? 2 : 1)
                .build();
        // This class receives the load callbacks; the listener set above handles show events.
        fullVideoAd.loadAd(slot, this);
    }

    @Override
    public void onFullVideoAdLoad() {
        if (callback != null) {
            ((FullScreenVideoListener2) callback).onAdLoaded(this);
        }
    }

    @Override
    public void onFullVideoCached() {
        if (callback != null) {
            ((FullScreenVideoListener2) callback).onFullScreenVideoCached();
        }
    }

    @Override
    public void onFullVideoLoadFail(AdError adError) {
        if (callback != null) {
            // Assumes adError is non-null.
            callback.onError(18, adError.code, adError.message);
        }
    }

    @Override
    public void showAd(Activity activity) {
        // Showing before loadAd created the ad does nothing.
        if (fullVideoAd != null) {
            fullVideoAd.showFullAd(activity);
        }
    }

    @Override
    public boolean isValid() {
        // Until loadAd creates the ad, validity falls back to the cache check.
        return fullVideoAd != null ? fullVideoAd.isReady() : super.isValid();
    }

    @Override
    public Object getAdObject() {
        return fullVideoAd;
    }

    @Override
    public int getAdType() {
        return 18;
    }

    @Override
    public void destroy() {
        // The base teardown runs first, then the SDK object is destroyed.
        super.destroy();
        if (fullVideoAd != null) {
            fullVideoAd.destroy();
        }
    }
}
