package com.bytedance.sdk.openadsdk.mediation.ad;

/* Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: only what the plug-in uses. */

public class MediationAdSlot {

    MediationAdSlot() {
    }

    public static class Builder {

        /**
         * Ignored here; the SDK applies it.
         */
        public Builder setAllowShowCloseBtn(boolean allow) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public MediationAdSlot build() {
            return new MediationAdSlot();
        }
    }
}
