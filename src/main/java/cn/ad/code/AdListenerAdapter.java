/*
 * Bridges ad result events to the owning express loader. Load success and errors go to the owner's
 * onSuccess and onFailed with this listener's adType. Display events are cast to
 * ExpressAdInteraction and forwarded to the owner's current callback. The closed flag makes
 * dismiss and skip together produce at most one onAdClosed.
 */
package cn.ad.code;

public class AdListenerAdapter extends AdListenerBase implements AdResultListener {
    public final ExpressLoaderBase owner;
    public boolean closed = false;

    public AdListenerAdapter(ExpressLoaderBase view, int aid) {
        super(aid);
        owner = view;
    }

    @Override
    public void onAdLoaded(AdControllerBase obj) {
        setAd((Object) obj);
        owner.onSuccess(adType, obj);
    }

    @Override
    public void onError(int code, int sub, String msg) {
        owner.onFailed(adType, code, sub, msg);
    }

    @Override
    public void onAdExposure() {
        ExpressAdInteraction listener = (ExpressAdInteraction) owner.callback;
        {
            if (listener != null) {
                try {
                    // Exceptions from the exposure callback are swallowed; the other forwarded
                    // callbacks are not guarded.
                    listener.onAdExposure();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    @Override
    public void onAdDismiss() {
        if (!closed) {
            closed = true;
            AdCallback2 listener = owner.callback;
            if (listener != null) ((ExpressAdInteraction) listener).onAdClosed();
        }
    }

    @Override
    public void onAdSkip() {
        if (!closed) {
            closed = true;
            AdCallback2 listener = owner.callback;
            if (listener != null) ((ExpressAdInteraction) listener).onAdClosed();
        }
    }

    @Override
    public void onAdShow() {
        AdCallback2 listener = owner.callback;
        if (listener != null) ((ExpressAdInteraction) listener).onAdShow();
    }

    @Override
    public void onADTick(long p0) {

    }

    @Override
    public void onAdClicked() {
        AdCallback2 listener = owner.callback;
        if (listener != null) ((ExpressAdInteraction) listener).onAdClicked();
    }
}
