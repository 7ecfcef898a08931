package com.baidu.mobads.sdk.api;

/* Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api: only what the plug-in uses. */

public class RequestParameters {
    public int downloadAppConfirmPolicy;

    public static class Builder {
        public int downloadAppConfirmPolicy;

        public Builder downloadAppConfirmPolicy(int policy) {
            downloadAppConfirmPolicy = policy;
            return this;
        }

        public RequestParameters build() {
            RequestParameters params = new RequestParameters();
            params.downloadAppConfirmPolicy = downloadAppConfirmPolicy;
            return params;
        }
    }
}
