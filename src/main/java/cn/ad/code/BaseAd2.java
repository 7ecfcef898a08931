package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class BaseAd2 implements NativeAdLoadListener {
    public final Context context;
    public final int type;
    public final AdInfo adInfo;
    public ViewGroupRef activityHolder;
    public DefaultAdView adConfig;
    public AdDataSource nativeAd;
    public AdDataLoader loader;

    public BaseAd2(Context context, int type, AdInfo adInfo) {
        this.context = context;
        this.type = type;
        this.adInfo = adInfo;
        this.adConfig = new DefaultAdView(adInfo);
        if (context instanceof Activity) {
            this.activityHolder = new ViewGroupRef(context);
        }
    }

    public void load() {
        loader = new AdDataLoader(context, adInfo, this);
        loader.queue.loadAd(loader);
    }

    public abstract void loadAd(AdActionListener listener);

    public void deliverResult(AdActionListener listener) {
        loadAd(listener);
    }

    @Override
    public void onNativeAdLoad(List list) {
        if (list != null && !list.isEmpty()) {
            nativeAd = (AdDataSource) list.get(0);
        }
    }

    @Override
    public void onAdClick(AdDataSource ad, View view) {
    }

    @Override
    public void onAdShow(AdDataSource ad) {
    }

    public void destroy() {
        if (loader != null) {
            loader.listener = null;
            if (loader.queue != null) {
                loader.queue.callback = null;
            }
        }
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        nativeAd = null;
    }
}
