package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

/* Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: only what the plug-in uses. */

public class AdSlot {

    private final Builder builder;

    AdSlot(Builder builder) {
        this.builder = builder;
    }

    String getCodeId() {
        return builder.codeId;
    }

    int getAdCount() {
        return builder.adCount;
    }

    float getExpressViewAcceptedWidth() {
        return builder.expressWidth;
    }

    float getExpressViewAcceptedHeight() {
        return builder.expressHeight;
    }

    public static class Builder {
        String codeId;
        int adCount = 1;
        float expressWidth;
        float expressHeight;

        public Builder setCodeId(String id) {
            codeId = id;
            return this;
        }

        /**
         * Setters that only return this drop their value here; the SDK keeps it.
         */
        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        public Builder setAdCount(int count) {
            adCount = count;
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setNativeAdType(int type) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot slot) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
