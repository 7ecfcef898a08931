package cn.ad.code;

import android.view.View;

public class AdBindCallback extends AdInvocationHandler {
    public final SplashAdBinder holder;

    public AdBindCallback(SplashAdBinder holder, int index, AdEventConfig callback) {
        super(index, callback);
        this.holder = holder;
    }

    @Override
    public void onSplashLoaded(Object ad) {
        try {
            holder.bindInteractionListener(ad);
            holder.bindDownloadListener(ad);
            View view = holder.findSplashView(ad);
            SplashAdItem item = holder.splashCallback;
            item.adObject = ad;
            if (view != null) {
                item.adView = view;
            }
            SplashAdItem current = holder.splashCallback;
            AdCallback callback = current.callback;
            if (callback != null) {
                ((AdEventConfig) callback).onAdLoaded(current);
            }
        } catch (Throwable ignored) {
        }
    }
}
