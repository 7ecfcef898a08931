package cn.ad.code;

public class NoAdTimeoutTask implements Runnable {
    public final AdManager owner;
    public final LoadCallback callback;

    public NoAdTimeoutTask(AdManager loader, LoadCallback callback) {
        this.owner = loader;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (this.callback != null) {
            LoadCallback loadCallback = this.callback;
            loadCallback.fail(10020, "无广告返回" + this.owner.adUnitId);
        }
    }
}
