package cn.ad.code;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressListener implements NativeExpressAD.NativeExpressADListener {
    public final NativeExpressAdLoader owner;

    public NativeExpressListener(NativeExpressAdLoader owner) {
        this.owner = owner;
    }

    public FeedAdCallback target() {
        return (FeedAdCallback) owner.callback;
    }

    public GdtExpressAd find(NativeExpressADView view) {
        return (GdtExpressAd) owner.extras.get(view);
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> views) {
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
            GdtExpressAd ad = new GdtExpressAd(owner, view);
            // Mapping each view to its wrapper lets the later view callbacks find it.
            owner.extras.put(view, ad);
            items.add(ad);
        }
        target().onFeedLoaded(owner, items);
    }

    @Override
    public void onNoAD(AdError error) {
        if (target() != null) {
            target().onError(2, error.getErrorCode(), error.getErrorMsg());
        }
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
            target().onRenderFailed(find(view));
        }
    }

    @Override
    public void onADExposure(NativeExpressADView view) {
        if (target() != null && find(view) != null) {
            target().onAdShow(find(view));
        }
    }

    @Override
    public void onADClicked(NativeExpressADView view) {
        if (target() != null && find(view) != null) {
            target().onAdClick(find(view));
        }
    }
}
