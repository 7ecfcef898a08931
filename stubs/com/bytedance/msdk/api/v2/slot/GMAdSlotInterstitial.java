package com.bytedance.msdk.api.v2.slot;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public class GMAdSlotInterstitial {
    public int width;
    public int height;
    public boolean muted;

    public static class Builder {
        private final GMAdSlotInterstitial slot = new GMAdSlotInterstitial();

        public Builder setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public GMAdSlotInterstitial build() {
            return slot;
        }
    }
}
