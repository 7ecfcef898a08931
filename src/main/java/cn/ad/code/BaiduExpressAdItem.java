package cn.ad.code;

import android.view.View;

import com.baidu.mobads.sdk.api.ExpressResponse;

import java.util.Map;

public class BaiduExpressAdItem extends BaseNativeAdItem implements ExpressResponse.ExpressInteractionListener {
    public final FeedAdImpl owner;
    public final ExpressResponse response;

    public BaiduExpressAdItem(FeedAdImpl owner, ExpressResponse response) {
        this.owner = owner;
        this.response = response;
        response.setInteractionListener(this);
    }

    @Override
    public void render() {
        response.render();
    }

    @Override
    public View getNativeExpressView() {
        return response.getExpressAdView();
    }

    @Override
    public int getEcpm() {
        try {
            return (int) Double.parseDouble(response.getECPMLevel().trim());
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public int getAdType() {
        return 8;
    }

    @Override
    public void reportBiddingFail(Map map) {
        BiddingReporter.reportFailureFromMap(response, map);
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        BiddingReporter.reportSuccessFromMap(response, map);
    }

    @Override
    public void onAdRenderSuccess(View view, float width, float height) {
        if (owner.callback != null) {
            ((FeedAdCallback) owner.callback).onRenderSuccess(this, width, height);
        }
    }

    @Override
    public void onAdRenderFail(View view, String reason, int code) {
        if (owner.callback != null) {
            ((FeedAdCallback) owner.callback).onRenderFail(this, code, reason);
        }
    }

    @Override
    public void onAdExposed() {
        if (owner.callback != null) {
            ((FeedAdCallback) owner.callback).onAdShow(this);
        }
    }

    @Override
    public void onAdClick() {
        if (owner.callback != null) {
            ((FeedAdCallback) owner.callback).onAdClick(this);
        }
    }
}
