package com.jd.ad.sdk.dl.model;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JADSlot {
    public String slotId;
    public float width;
    public float height;
    public float imageWidth;
    public float imageHeight;
    public boolean closeButtonHidden;
    public int adType;

    public static class Builder {
        public final JADSlot slot = new JADSlot();

        public Builder setSlotID(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setSize(float width, float height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setImageSize(float width, float height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setCloseButtonHidden(boolean hidden) {
            slot.closeButtonHidden = hidden;
            return this;
        }

        public Builder setAdType(int adType) {
            slot.adType = adType;
            return this;
        }

        public JADSlot build() {
            return slot;
        }
    }
}
