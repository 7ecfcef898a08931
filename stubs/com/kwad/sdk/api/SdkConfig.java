/* Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api: only what the plug-in uses. */
package com.kwad.sdk.api;

public class SdkConfig {
    public String appId;
    public String appName;
    public boolean debug;
    public KsCustomController customController;
    public StartCallback startCallback;

    public interface StartCallback {
        void onSuccess();

        void onFail(int code, String msg);
    }

    public static class Builder {
        public final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder customController(KsCustomController controller) {
            config.customController = controller;
            return this;
        }

        public Builder setStartCallback(StartCallback callback) {
            config.startCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
