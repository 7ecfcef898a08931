/* Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api: only what the plug-in uses. */
package com.kwad.sdk.api;

public interface KsApkDownloadListener extends KsAppDownloadListener {
    void onPaused(int progress);
}
