/*
 * loadAd builds an AdDataLoader with a NativeAdLoadAdapter pointing back here and asks the
 * loader's queue to load it. destroy detaches the callback from that queue and drops both
 * references before the base teardown. getSourceType reports 1.
 */
package cn.ad.code;

import android.content.Context;

import java.util.Map;

public class CustomAdController extends AdObject {
    public AdDataLoader renderer;
    public Map extraParams;

    public CustomAdController(Context context, AdInfo adItem, AdMarker marker, AdEventHandler callback) {
        super(context, adItem, marker, callback);
    }

    @Override
    public int getSourceType() {
        return 1;
    }

    @Override
    public void loadAd() {
        Context ctx = null;
        // The context is read under the instance lock.
        synchronized (this) {
            ctx = context;
        }
        NativeAdLoadAdapter loadAdapter = new NativeAdLoadAdapter(this);
        renderer = new AdDataLoader(ctx, adItem, loadAdapter);
        renderer.queue.loadAd(renderer);
    }

    @Override
    public void destroy() {
        AdDataLoader r = renderer;
        if (r != null) {
            if (r.queue != null) {
                r.queue.callback = null;
            }
            r.queue = null;
        }
        renderer = null;
        super.destroy();
    }
}
