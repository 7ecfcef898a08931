package cn.ad.code;

public class SuccessRunnable implements Runnable {
    public final AdManagerCallback source;

    public SuccessRunnable(AdManagerCallback source) {
        this.source = source;
    }

    @Override
    public void run() {
        LoadCallback cb = this.source.request.callback;
        if (cb != null) {
            cb.success();
        }
    }
}
