/* Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api: only what the plug-in uses. */
package com.kwad.sdk.api;

public abstract class KsCustomController {
    public boolean canReadInstalledPackages() {
        return true;
    }

    public boolean canUseAndroidId() {
        return true;
    }

    public boolean canReadLocation() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseNetworkState() {
        return true;
    }
}
