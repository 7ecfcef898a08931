package cn.ad.code;

public class AdListenerAdapter extends AdListenerBase implements AdResultListener {
    public final SplashAdLoader owner;
    public boolean closed = false;

    public AdListenerAdapter(SplashAdLoader view, int aid) {
        super(aid);
        owner = view;
    }

    @Override
    public void onResult(SplashAd obj) {
        setResult((Object) obj);
        owner.onAdLoaded(adIndex, obj);
    }

    @Override
    public void onError(int code, int sub, String msg) {
        owner.onAdFailed(adIndex, code, sub, msg);
    }

    @Override
    public void onAdExposure() {
        SplashAdListener listener = (SplashAdListener) owner.adListener;
        {
            int mode = SdkFlags.mode;
            if (listener != null) {
                try {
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
            AdCallback2 listener = owner.adListener;
            if (listener != null) ((SplashAdListener) listener).onAdClosed();
        }
    }

    @Override
    public void onAdSkip() {
        if (!closed) {
            closed = true;
            AdCallback2 listener = owner.adListener;
            if (listener != null) ((SplashAdListener) listener).onAdClosed();
        }
    }

    @Override
    public void onAdShow() {
        AdCallback2 listener = owner.adListener;
        if (listener != null) ((SplashAdListener) listener).onAdShow();
    }

    @Override
    public void onADTick(long p0) {

    }

    @Override
    public void onAdClicked() {
        AdCallback2 listener = owner.adListener;
        if (listener != null) ((SplashAdListener) listener).onAdClicked();
    }
}
