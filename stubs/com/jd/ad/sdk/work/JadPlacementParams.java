package com.jd.ad.sdk.work;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JadPlacementParams {
    public String placementId;
    public float width;
    public float height;
    public float tolerateTime;
    public int skipTime;
    public int clickAreaType;
    public boolean closeHide;

    public static class Builder {
        public final JadPlacementParams params = new JadPlacementParams();

        public Builder setPlacementId(String placementId) {
            params.placementId = placementId;
            return this;
        }

        public Builder setSize(float width, float height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public Builder setTolerateTime(float tolerateTime) {
            params.tolerateTime = tolerateTime;
            return this;
        }

        public Builder setSkipTime(int skipTime) {
            params.skipTime = skipTime;
            return this;
        }

        public Builder setSplashAdClickAreaType(int clickAreaType) {
            params.clickAreaType = clickAreaType;
            return this;
        }

        public Builder setCloseHide(boolean closeHide) {
            params.closeHide = closeHide;
            return this;
        }

        public JadPlacementParams build() {
            return params;
        }
    }
}
