package cn.ad.code;

import android.util.Pair;
import android.view.View;

import java.util.List;

public class AdEventDispatcher extends AdListenerBase implements FeedAdCallback {

    public final AdSessionOwner owner;

    public AdEventDispatcher(AdSessionOwner owner, int adType) {
        super(adType);
        this.owner = owner;
    }

    @Override
    public void onAdsLoaded(BaseAdLoader loader, List items) {
        onLoaderReady(loader);
        owner.onLoaded(adType, loader);
    }

    @Override
    public void onAdShow(FeedAdItem ad) {
        AdCallback2 listener = owner.listener;
        if (listener != null) ((FeedAdEventListener) listener).onAdShow(ad);
    }

    @Override
    public void onRenderFailed(FeedAdItem ad) {
        AdCallback2 listener = owner.listener;
        if (listener != null) ((FeedAdEventListener) listener).onAdError(ad, -1, "render fail");
    }

    @Override
    public void onRenderDone(FeedAdItem ad) {
        AdCallback2 listener = owner.listener;
        if (listener != null) ((FeedAdEventListener) listener).onRenderSuccess(ad, 0f, 0f);
    }

    @Override
    public void onLoadError(int type, int code, String message) {
        owner.reportError(adType, type, code, message);
    }

    @Override
    public void onViewShown(FeedAdItem ad, View view) {
        AdCallback2 listener = owner.listener;
        if (listener != null) ((FeedAdEventListener) listener).onViewShown(ad, view);
    }

    @Override
    public void onAdClick(FeedAdItem ad) {
        AdCallback2 listener = owner.listener;
        if (listener != null) ((FeedAdEventListener) listener).onAdClick(ad);
    }

    @Override
    public void onAdError(FeedAdItem ad, int code, String message) {
        if (owner.listener != null) {
            Pair<Integer, String> result = ErrorCodes.getErrorMessage(errorBase, code, message);
            ((FeedAdEventListener) owner.listener).onAdError(ad, result.first, result.second);
        }
    }

    @Override
    public void onRenderSuccess(FeedAdItem ad, float width, float height) {
        AdCallback2 listener = owner.listener;
        if (listener != null) ((FeedAdEventListener) listener).onRenderSuccess(ad, width, height);
    }
}
