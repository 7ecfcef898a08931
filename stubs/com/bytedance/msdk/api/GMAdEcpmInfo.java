package com.bytedance.msdk.api;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public class GMAdEcpmInfo {
    public final String preEcpm;

    public GMAdEcpmInfo(String preEcpm) {
        this.preEcpm = preEcpm;
    }

    public String getPreEcpm() {
        return preEcpm;
    }
}
