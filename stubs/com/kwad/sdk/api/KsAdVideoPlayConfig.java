/* Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api: only what the plug-in uses. */
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    public boolean videoSoundEnable;
    public int videoAutoPlayType;

    public static class Builder {
        public final KsAdVideoPlayConfig config = new KsAdVideoPlayConfig();

        public Builder videoSoundEnable(boolean enable) {
            config.videoSoundEnable = enable;
            return this;
        }

        public Builder videoAutoPlayType(int type) {
            config.videoAutoPlayType = type;
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return config;
        }
    }
}
