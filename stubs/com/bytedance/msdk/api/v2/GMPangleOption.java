package com.bytedance.msdk.api.v2;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public class GMPangleOption {
    public boolean allowShowNotify;
    public boolean allowShowPageWhenScreenLock;
    public int[] directDownloadNetworkType;
    public boolean useTextureView;

    public static class Builder {
        private final GMPangleOption option = new GMPangleOption();

        public Builder setAllowShowNotify(boolean allow) {
            option.allowShowNotify = allow;
            return this;
        }

        public Builder setAllowShowPageWhenScreenLock(boolean allow) {
            option.allowShowPageWhenScreenLock = allow;
            return this;
        }

        public Builder setDirectDownloadNetworkType(int... types) {
            option.directDownloadNetworkType = types;
            return this;
        }

        public Builder setIsUseTextureView(boolean use) {
            option.useTextureView = use;
            return this;
        }

        public GMPangleOption build() {
            return option;
        }
    }
}
