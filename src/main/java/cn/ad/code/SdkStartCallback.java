package cn.ad.code;

import com.bytedance.sdk.openadsdk.TTAdSdk;

public class SdkStartCallback implements TTAdSdk.Callback {

    /**
     * Marks init done first, then calls enableIfSupported(3). Failure only clears the flag.
     */
    @Override
    public void success() {
        AdSdkInitializer2.setInitialized(true);
        AdSdkHolder.sdk.enableIfSupported(3);
    }

    @Override
    public void fail(int code, String message) {
        AdSdkInitializer2.setInitialized(false);
    }
}
