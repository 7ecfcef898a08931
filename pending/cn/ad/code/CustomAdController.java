package cn.ad.code;

import android.content.Context;

import java.util.Map;

public class CustomAdController extends CustomAdBase {
    public AdConfig renderer;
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
        synchronized (this) {
            ctx = context;
        }
        NativeAdLoadAdapter loadAdapter = new NativeAdLoadAdapter(this);
        renderer = new AdConfig(ctx, adItem, loadAdapter);
        renderer.loader.attach(renderer);
    }

    @Override
    public void destroy() {
        AdConfig r = renderer;
        if (r != null) {
            if (r.loader != null) {
                r.loader.callback = null;
            }
            r.loader = null;
        }
        renderer = null;
        super.destroy();
    }
}
