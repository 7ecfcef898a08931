package cn.ad.code;

public class SdkInitListener implements LoadCallback {
    public final AdProviderFactory owner;

    public SdkInitListener(AdProviderFactory owner) {
        this.owner = owner;
    }

    /**
     * Success notifies the shared SDK holder with 1. Failure is ignored and nothing is retried.
     */
    @Override
    public void success() {
        AdSdkHolder.sdk.onSdkInit(1);
    }

    @Override
    public void fail(int code, String msg) {
    }
}
