package cn.ad.code;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AdxExpressAd extends ExpressAdBase {
    public final Context context;
    public final AdInfo adInfo;
    public final AdDataSource ad;
    public final int index;
    public final long requestTime;
    public final NativeAdBase2 owner;
    public View view;

    public AdxExpressAd(Context context, AdInfo adInfo, AdDataSource ad, int index, long requestTime, NativeAdBase2 owner) {
        this.context = context;
        this.adInfo = adInfo;
        this.ad = ad;
        this.index = index;
        this.requestTime = requestTime;
        this.owner = owner;
        setValue(ad.getCurrentEcpm());
    }

    @Override
    public View getNativeExpressView() {
        return view;
    }

    @Override
    public void render() {
        if (view == null) {
            BaseAdView3 adView = new AdStrategyFactory(context, ad, new DefaultAdView(adInfo)).createStrategy();
            List clickViews = new ArrayList();
            clickViews.add(adView);
            ad.registerViewForInteraction(adView, clickViews);
            view = adView;
        }
        AdCallback2 callback = owner.callback;
        if (callback != null) {
            ((FeedAdCallback) callback).onRenderSuccess(this);
        }
    }

    @Override
    public int getAdIndex() {
        return index;
    }

    @Override
    public double getPrice() {
        return ad.getCurrentEcpm();
    }

    @Override
    public int getInteractionType() {
        return ad.getInteractionType();
    }

    @Override
    public boolean isValid() {
        return ad.isValid();
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        ad.reportBiddingSuccess(map);
    }

    @Override
    public void reportBiddingFail(Map map) {
        ad.reportBiddingFail(map);
    }

    @Override
    public void destroy() {
        ad.destroy();
        view = null;
    }
}
