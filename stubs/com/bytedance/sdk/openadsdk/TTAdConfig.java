package com.bytedance.sdk.openadsdk;

/* Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: only what the plug-in uses. */

public class TTAdConfig {

    TTAdConfig() {
    }

    public static class Builder {

        /**
         * Setters here drop values the real builder keeps.
         */
        public Builder appId(String id) {
            return this;
        }

        public Builder appName(String name) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            return this;
        }

        public Builder data(String value) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig();
        }
    }
}
