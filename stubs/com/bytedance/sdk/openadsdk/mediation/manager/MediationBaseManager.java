package com.bytedance.sdk.openadsdk.mediation.manager;

/* Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: only what the plug-in uses. */

public class MediationBaseManager {

    public MediationAdEcpmInfo getShowEcpm() {
        return null;
    }
}
