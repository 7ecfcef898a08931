package cn.ad.code;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts raw AdData results into ExpressAdImpl objects for the native listener.
 */
public class AdDataLoader implements ResultCallback {
    public final Context context;
    public final AdInfo adInfo;
    public NativeAdLoadListener listener;
    public AdLoader queue;
    public String logoInfo;

    public AdDataLoader(Context context, AdInfo adInfo, NativeAdLoadListener listener) {
        this.context = context;
        this.adInfo = adInfo;
        this.listener = listener;
        this.queue = new AdLoader(context, adInfo);
    }

    public static String getLogoInfo(AdDataLoader loader) {
        return loader.logoInfo;
    }

    @Override
    public void onSuccess(List list) {
        List ads = new ArrayList();
        for (Object data : list) {
            ads.add(new ExpressAdImpl(this, (AdData) data));
        }
        // With no listener, results and errors are dropped.
        if (listener != null) {
            listener.onNativeAdLoad(ads);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        if (listener != null) {
            listener.onError(code, message);
        }
    }
}
