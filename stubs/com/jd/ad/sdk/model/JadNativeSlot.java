package com.jd.ad.sdk.model;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JadNativeSlot {
    public String placementId;
    public float imageWidth;
    public float imageHeight;

    public static class Builder {
        public final JadNativeSlot slot = new JadNativeSlot();

        public Builder setPlacementId(String placementId) {
            slot.placementId = placementId;
            return this;
        }

        public Builder setImageSize(float width, float height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public JadNativeSlot build() {
            return slot;
        }
    }
}
