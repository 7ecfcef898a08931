package cn.ad.code;

import android.text.TextUtils;
import android.view.View;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeExpressAdListener;

/**
 * Wraps one loaded native express ad and registers itself as its listener in the constructor.
 * Events reach the owner's callback, which must be a FeedAdCallback.
 */
public class GMNativeAdWrapper extends ExpressAdBase implements GMNativeExpressAdListener {
    public final GroMoreNativeAd owner;
    public final GMNativeAd nativeAd;
    public final double price;

    public GMNativeAdWrapper(GroMoreNativeAd owner, GMNativeAd nativeAd, double price) {
        this.owner = owner;
        this.nativeAd = nativeAd;
        this.price = price;
        nativeAd.setNativeAdListener(this);
    }

    @Override
    public double getPrice() {
        return price;
    }

    @Override
    public int getEcpm() {
        GMAdEcpmInfo info = nativeAd.getShowEcpm();
        String ecpm = info != null ? info.getPreEcpm() : null;
        // Prefers the SDK's reported ecpm, truncated: "123.9" gives 123. A blank or missing value
        // falls back to price, also truncated. A non-numeric string throws NumberFormatException.
        if (ecpm != null && !TextUtils.isEmpty(ecpm.trim())) {
            return (int) Double.parseDouble(ecpm.trim());
        }
        return (int) price;
    }

    @Override
    public int getInteractionType() {
        // Interaction type 4 maps to 2; every other value maps to 1.
        return nativeAd.getInteractionType() == 4 ? 2 : 1;
    }

    @Override
    public View getNativeExpressView() {
        return nativeAd.getExpressView();
    }

    @Override
    public void render() {
        nativeAd.render();
    }

    @Override
    public void onAdShow() {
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

    @Override
    public void onRenderSuccess(float width, float height) {
        if (owner.callback != null) {
            ((FeedAdCallback) owner.callback).onRenderSuccess(this, width, height);
        }
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The SDK passes message then code; the callback takes code then message.
        if (owner.callback != null) {
            ((FeedAdCallback) owner.callback).onRenderFail(this, code, msg);
        }
    }

    @Override
    public void destroy() {
        nativeAd.destroy();
    }
}
