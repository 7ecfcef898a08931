package cn.ad.code;

public class ErrorCallbackAdapter implements ErrorCallback {
    public final AdVideoController owner;

    public ErrorCallbackAdapter(AdVideoController self) {
        owner = self;
    }

    @Override
    public void onFailed(int code, String msg) {
        AdVideoSession session = owner.session;
        if (session != null) {
            AdViewBase3 adProvider = session.adProvider;
            if (adProvider != null) {
                adProvider.onVideoError(code, msg);
            }
        }
    }
}
