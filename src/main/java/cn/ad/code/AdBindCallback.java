/*
 * Takes a loaded splash ad and wires its interaction and download listeners through the holder. It
 * then stores the ad and any splash view found for it on the holder's loader, and reports that
 * loader to the loader's callback as loaded. Any exception in these steps is caught and dropped,
 * so a failure part-way means the load callback is not made.
 */
package cn.ad.code;

import android.view.View;

public class AdBindCallback extends AdInvocationHandler {
    public final SplashAdBinder holder;

    public AdBindCallback(SplashAdBinder holder, int index, AdResultListener callback) {
        super(index, callback);
        this.holder = holder;
    }

    @Override
    public void onSplashLoaded(Object ad) {
        try {
            holder.bindInteractionListener(ad);
            holder.bindDownloadListener(ad);
            View view = holder.findSplashView(ad);
            SplashAdLoader item = holder.splashCallback;
            item.fallbackAd = ad;
            // A view is stored only when the lookup finds one, so a null result leaves any view
            // already set on the loader in place.
            if (view != null) {
                item.view = view;
            }
            SplashAdLoader current = holder.splashCallback;
            AdCallback2 callback = current.callback;
            if (callback != null) {
                ((AdResultListener) callback).onAdLoaded(current);
            }
        } catch (Throwable ignored) {
        }
    }
}
