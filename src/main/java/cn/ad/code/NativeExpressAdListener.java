package cn.ad.code;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAdListener implements NativeExpressAD.NativeExpressADListener {
    public final NativeExpressAdapter ad;

    public NativeExpressAdListener(NativeExpressAdapter ad) {
        this.ad = ad;
    }

    public NativeAdCallback target() {
        return (NativeAdCallback) ad.callback;
    }

    /**
     * Looks up the wrapper made at load time. Views that were not loaded here give null, and their
     * events are dropped.
     */
    public NativeExpressAdWrapper find(NativeExpressADView view) {
        return (NativeExpressAdWrapper) ad.extraParams.get(view);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> views) {
        // Without a callback, loaded views are never wrapped or registered, so their later events
        // are dropped too.
        if (target() == null) {
            return;
        }
        if (views == null || views.isEmpty()) {
            // An empty result is reported as a type 2 error with code -1.
            target().onError(2, -1, "ads is empty");
            return;
        }
        List items = new ArrayList();
        for (NativeExpressADView view : views) {
            NativeExpressAdWrapper wrapper = new NativeExpressAdWrapper(ad, view);
            // Mapping each view to its wrapper lets the render, exposure and click callbacks find
            // the wrapper.
            ad.extraParams.put(view, wrapper);
            items.add(wrapper);
        }
        target().onAdsLoaded(ad, items);
    }

    @Override
    public void onNoAD(AdError error) {
        // Unlike the other callbacks, no-ad is posted to the handler, so the error reaches the
        // callback later.
        ad.handler.post(new ErrorNotifier2(this, error));
    }

    @Override
    public void onRenderSuccess(NativeExpressADView view) {
        if (target() != null && find(view) != null) {
            target().onRenderSuccess(find(view), view.getWidth(), view.getHeight());
        }
    }

    @Override
    public void onRenderFail(NativeExpressADView view) {
        if (target() != null && find(view) != null) {
            target().onAdError(find(view), -1, "render fail");
        }
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        if (target() != null && find(view) != null) {
            target().onAdShow(find(view), view);
        }
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        if (target() != null && find(view) != null) {
            target().onAdClick(find(view));
        }
    }
}
