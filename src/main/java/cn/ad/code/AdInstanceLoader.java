/*
 * Builds the ad object for one entry of a slot's sequence and hands finished items to the
 * listener. createAdItem tries a cached AdActivityBase first, but only while the loader is not
 * stopped. Otherwise it asks the SDK registry for the adapter that matches the entry and creates a
 * fresh ad. The result, or null, then goes to fillRequest, and showItem later forwards a finished
 * item to onAdLoaded.
 */
package cn.ad.code;

import android.content.Context;

/**
 * 广告序列实例对象
 */
public class AdInstanceLoader extends BaseSelector {

    public AdInstanceLoader(Context context, AdEventListener4 callback, int slotId) {
        super(context, callback, slotId);
    }

    @Override
    public AdItem2 createAdItem(Context context, AdInfo adItem, int level, int index) {
        AdActivityBase object = null;

        if (context != null) {
            // One wrapper around the shared state is used by the cache lookup, the adapter and
            // fillRequest, so every event for this item reaches the same state.
            AdEventWrapper observer = new AdEventWrapper(state);

            if (!isStopped()) {
                object = (AdActivityBase) AdCacheRegistry.instance.get(context, adItem, observer, AdActivityBase.class);
            }

            if (object == null) {
                SdkRegistry registry = AdSdkHolder.sdk;
                AdSdkAdapter intersdk = registry.getSdkFor(adItem);
                // With no adapter for the entry, the error is reported and object stays null;
                // fillRequest is still called with that null.
                if (intersdk == null) {
                    registry.reportError(adItem, observer);
                } else {
                    object = intersdk.createAd2(context, adItem, observer);
                }
                String sourceTag = adItem.sourceTag;
            }

            fillRequest(object, adItem, observer, state);
        }

        return object;
    }

    @Override
    public void showItem(AdItem2 obj) {
        AdEventListener4 callback = (AdEventListener4) this.callback;
        if (callback != null) {
            callback.onAdLoaded((AdActivityBase) obj);
        }
    }

    @Override
    public int getSerialCount() {
        return -2002001;
    }

    @Override
    public int getAdCount() {
        return -2002002;
    }
}
