/*
 * Wraps a native express ad view as an ExpressAdBase so the rest of the code can price, render,
 * validate, destroy and report bidding results for it without touching the SDK type. The
 * constructor installs a VideoEventListener on the view, and destroy removes the view from the
 * owner's extraParams map before releasing it.
 */
package cn.ad.code;

import android.view.View;

import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.Map;

public class NativeExpressAdWrapper extends ExpressAdBase {

    public final NativeExpressAdapter owner;
    public final NativeExpressADView expressAdView;

    public NativeExpressAdWrapper(NativeExpressAdapter owner, NativeExpressADView ad) {
        super();

        this.owner = owner;
        this.expressAdView = ad;
        ad.setMediaListener(new VideoEventListener(this, owner));
    }

    @Override
    public double getPrice() {
        // The price is the view's reported ECPM value.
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
        try {
            // Reports valid when the view is null or when the SDK's check throws; only a false
            // answer from the SDK marks the ad invalid.
            return expressAdView == null || expressAdView.isValid();
        } catch (Throwable ignore) {
        }
        return true;
    }

    @Override
    public void destroy() {
        // Base cleanup runs first; the removal below keys extraParams by the view itself.
        super.destroy();
        try {
            if (expressAdView != null) {
                owner.extraParams.remove(expressAdView);
                expressAdView.destroy();
            }
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void render() {
        expressAdView.render();
    }

    @Override
    public void reportBiddingSuccess(Map extra) {
        BiddingUtils.reportBiddingWin(expressAdView, extra);
    }

    @Override
    public void reportBiddingFail(Map extra) {
        BiddingUtils.reportBiddingLoss(expressAdView, extra);
    }
}
