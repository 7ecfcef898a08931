package cn.ad.code;

public class SdkCallback implements LoadCallback {
    public final RequestConfig state;

    public SdkCallback(RequestConfig state) {
        this.state = state;
    }

    @Override
    public void success() {
        state.initializing = false;
    }

    /**
     * Unlike success, failure also clears requested, so that flag no longer stays set.
     */
    @Override
    public void fail(int code, String msg) {
        state.initializing = false;
        state.requested.set(false);
    }
}
