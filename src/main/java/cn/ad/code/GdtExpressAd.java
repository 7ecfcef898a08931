package cn.ad.code;

import android.view.View;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.Map;

/**
 * Wraps one express view produced by a NativeExpressAdLoader, which also keeps the view in its
 * extras.
 */
public class GdtExpressAd extends ExpressAdBase {
    public final NativeExpressAdLoader owner;
    public final NativeExpressADView expressAdView;

    public GdtExpressAd(NativeExpressAdLoader owner, NativeExpressADView view) {
        this.owner = owner;
        this.expressAdView = view;
    }

    @Override
    public double getPrice() {
        return expressAdView.getECPM();
    }

    @Override
    public int getInteractionType() {
        return BiddingUtils.checkApkInstalled(expressAdView);
    }

    @Override
    public View getNativeExpressView() {
        return expressAdView;
    }

    @Override
    public boolean isValid() {
        return expressAdView.isValid();
    }

    @Override
    public void render() {
        expressAdView.render();
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        BiddingUtils.reportBiddingWin(expressAdView, map);
    }

    @Override
    public void reportBiddingFail(Map map) {
        BiddingUtils.reportBiddingLoss(expressAdView, map);
    }

    @Override
    public void destroy() {
        // The view leaves the owner's extras before it is destroyed, so the loader never keeps a
        // destroyed view.
        owner.extras.remove(expressAdView);
        expressAdView.destroy();
    }
}
