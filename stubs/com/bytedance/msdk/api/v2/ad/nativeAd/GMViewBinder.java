package com.bytedance.msdk.api.v2.ad.nativeAd;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public class GMViewBinder {
    public final int layoutId;
    public int mediaViewId;

    public GMViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final GMViewBinder binder;

        public Builder(int layoutId) {
            binder = new GMViewBinder(layoutId);
        }

        public Builder mediaViewIdId(int mediaViewId) {
            binder.mediaViewId = mediaViewId;
            return this;
        }

        public GMViewBinder build() {
            return binder;
        }
    }
}
