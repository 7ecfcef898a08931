package com.jd.ad.sdk.bl.initsdk;

import com.jd.ad.sdk.widget.JadCustomController;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JADYunSdkConfig {
    public String appId;
    public JadCustomController privateController;

    public static class Builder {
        public final JADYunSdkConfig config = new JADYunSdkConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setPrivateController(JadCustomController controller) {
            config.privateController = controller;
            return this;
        }

        public JADYunSdkConfig build() {
            return config;
        }
    }
}
