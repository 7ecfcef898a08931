package cn.ad.code;

public class AdxInitTask implements Runnable {
    public final RequestConfig state;
    public final LoadCallback callback;

    public AdxInitTask(RequestConfig state, LoadCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void run() {
        AdManager manager = state.manager;
        synchronized (AdManager.class) {
            state.initializing = true;
            manager.adUnitId = state.adUnitId;
            if (manager.cache == null) {
                manager.cache = new LocalStorage("_sp_api_i", 0);
            }
            if (CallbackHolder.instance.listener != null) {
                manager.callbacks.add(CallbackHolder.instance.listener);
            }
            if (callback != null) {
                manager.callbacks.add(callback);
            }
        }
        manager.loadLocalConfig(false);
    }
}
