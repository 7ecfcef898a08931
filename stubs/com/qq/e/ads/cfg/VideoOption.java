package com.qq.e.ads.cfg;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public class VideoOption {
    public final Builder values;

    VideoOption(Builder values) {
        this.values = values;
    }

    public static class Builder {
        public int autoPlayPolicy;
        public boolean autoPlayMuted;
        public boolean needCoverImage;
        public boolean needProgressBar;
        public boolean enableUserControl;
        public boolean detailPageMuted;
        public boolean enableDetailPage;

        public Builder setAutoPlayPolicy(int value) {
            autoPlayPolicy = value;
            return this;
        }

        public Builder setAutoPlayMuted(boolean value) {
            autoPlayMuted = value;
            return this;
        }

        public Builder setNeedCoverImage(boolean value) {
            needCoverImage = value;
            return this;
        }

        public Builder setNeedProgressBar(boolean value) {
            needProgressBar = value;
            return this;
        }

        public Builder setEnableUserControl(boolean value) {
            enableUserControl = value;
            return this;
        }

        public Builder setDetailPageMuted(boolean value) {
            detailPageMuted = value;
            return this;
        }

        public Builder setEnableDetailPage(boolean value) {
            enableDetailPage = value;
            return this;
        }

        public VideoOption build() {
            return new VideoOption(this);
        }
    }
}
